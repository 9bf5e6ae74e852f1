/*
 * Plays one video from a URL using AliPlayer on a `SurfaceView`. `start` passes the URL in the
 * "videoUrl" extra. `onCreate` binds the views and calls `initView`, which reads the URL, shows a
 * still image loaded from the same URL, hides the loading text after a delay, and runs
 * `setupPlayer`. `setupPlayer` ties the player's display to the surface lifecycle, sets the
 * source, and prepares and starts playback. When preparation finishes, the loading text and still
 * image are hidden. At the end of playback a replay overlay appears, and tapping it seeks to zero
 * and plays again. `onDestroy` detaches the surface and releases the player.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.torteren.secondmoveliveproject.utils.ImageLoader;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 *
 * 视频管理直播回放
 */
public class ZbPlayVideoActivity extends BaseActivityNew {

    @BindView(R.id.m_texture_iew)
    SurfaceView mTextureIew;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.iv_video_first)
    ImageView ivVideoFirst;
    @BindView(R.id.rl_replay_view)
    RelativeLayout rlReplayView;
    /**
     * Read from the intent in `initView`. It serves both as the still-image source and as the
     * player's data source.
     */
    public String videoUrl;
    public SurfaceTexture surfaceTexture = null;
    public Surface surface = null;

    /**
     * Created in `setupPlayer`. The click handler and `onDestroy` dereference it without a null
     * check, so they rely on `setupPlayer` having run.
     */
    public AliPlayer player;

    /**
     * The extra key "videoUrl" must match the one `initView` reads.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, ZbPlayVideoActivity.class);
        starter.putExtra("videoUrl", url);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo_layout);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        mTextureIew.setKeepScreenOn(true);
        // The still image covers the surface until `onPrepared` hides it.
        ImageLoader.OssImageLoaderHelper.load(videoUrl, ivVideoFirst);
        // This handler is created on the main thread, so it runs there. The message code 10 is
        // never checked, and any message hides the loading text.
        Handler mHandler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                tvLoading.setVisibility(View.GONE);
            }
        };
        // The loading text goes away after 800 ms even if the player has not prepared yet.
        mHandler.sendEmptyMessageDelayed(10,800);
        // No scheduler is given, so `subscribe()` runs this callback at once on the calling
        // thread, which is the main thread here. `setupPlayer` therefore runs once, before
        // `initView` returns. The emitter never emits.
        io.reactivex.rxjava3.core.Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter) throws Throwable {
                setupPlayer();
            }
        }).subscribe();
    }

    public final void setupPlayer() {
        //创建播放器
        player = AliPlayerFactory.createAliPlayer(this);
        // Player errors are shown as a short toast with the library's message. Playback is not
        // retried.
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                //出错！
                Toast.makeText(ZbPlayVideoActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
        // The display follows the surface. It is attached when the surface is created, redrawn
        // when its size or format changes, and detached before the surface is destroyed, so the
        // player never draws to a dead surface.
        mTextureIew.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // 设置显示画面
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                //可以处理播放器重画
                player.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                //清空显示画面
                player.setDisplay(null);
            }
        });

        //设置视频资源
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);
        player.setDataSource(urlSource);
        //使用硬解码
        player.enableHardwareDecoder(true);

        //设置播放黑屏
        PlayerConfig config = player.getConfig();
        // When playback stops, the last frame is cleared to black instead of being kept on screen.
        config.mClearFrameWhenStop = true; //设置黑屏，如果不要，不设置即可。
        player.setConfig(config);
        //设置是否可循环播放
        player.setLoop(false);
        // 设置是否自动播放
        player.setAutoPlay(true);
        //准备
        player.prepare();
        player.start();
        // Preparation finishing is the signal that the first frame can show. Both placeholders are
        // hidden here.
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                tvLoading.setVisibility(View.GONE);
                ivVideoFirst.setVisibility(View.GONE);
            }
        });
        // The overlay stays visible until it is tapped, which hides it again in `onViewClicked`.
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                rlReplayView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The surface is detached before the player is released, so release does not touch a
        // surface that is going away.
        player.setSurface(null);
        if (null != surface) {
            surface.release();
        }
        if (null != surfaceTexture) {
            surfaceTexture.release();
        }
        //页面销毁时调用， 用来释放player对象
        player.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The surface is re-attached and the picture redrawn only when both the player and the
        // `surface` field are set. Otherwise nothing happens on resume.
        if (null != player && null != surface) {
            player.setSurface(surface);
            //使player全部画面刷新
            //1. 当player设置静态画面后需要的重绘操作；2. 若SurfaceView/TextureView尺寸发生变化后的重绘操作
            player.redraw();
        }
    }

    @OnClick({R.id.iv_close, R.id.rl_replay_view})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // Runs the back action and then `finish`, so the screen closes either way.
            case R.id.iv_close:
                onBackPressed();
                finish();
                break;
            case R.id.rl_replay_view:
                // Replay hides the overlay, rewinds to the start and plays again on the same
                // prepared player.
                rlReplayView.setVisibility(View.GONE);
                player.seekTo(0);
                player.start();
                break;
        }
    }
}

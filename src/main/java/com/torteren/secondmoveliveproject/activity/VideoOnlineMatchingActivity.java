/*
 * Shows a video or voice matching screen chosen by the "type" extra ("2" means video). A
 * main-thread handler runs checkDiamondEnough once right away when the view is set up, then every
 * 30 seconds until the activity is destroyed. Each successful check with code 0 asks
 * VideoOrAudioViewModel to start a match. The back key, cancel and close all reset the shared
 * isOnlineVideo flag before finishing. onDestroy removes the pending message and ends the loop.
 */
package com.torteren.secondmoveliveproject.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import viewmodel.VideoOrAudioViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoOnlineMatchingActivity extends BaseActivity {

    /**
     * Set in initView: true when the "type" extra is "2".
     */
    public boolean isVideoMatch = false;
    /**
     * The raw "type" extra; sent unchanged as the type parameter of the balance check.
     */
    public String matchType;
    @BindView(R.id.iv_HeadImage)
    ImageView iv_HeadImage;
    @BindView(R.id.iv_Animation)
    ImageView iv_Animation;
    @BindView(R.id.iv_gifOnline)
    ImageView iv_gifOnline;
    @BindView(R.id.tv_videoText)
    TextView tv_videoText;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    public VideoOrAudioViewModel viewModel;
    /**
     * Kept so a new recharge dialog is not created while one is still showing.
     */
    public RechargeDialog matchDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_online_matching;
    }

    // Re-checks the diamond balance every 30 seconds while matching
    public android.os.Handler timeoutHandler = new android.os.Handler(android.os.Looper.getMainLooper()) {
        // Each message runs one check, then queues message 0 again after 30 * 1000 = 30000 ms. The
        // loop keeps going until onDestroy removes the message.
        @Override
        public void handleMessage(@NonNull android.os.Message msg) {
            super.handleMessage(msg);
            checkDiamondEnough();
            timeoutHandler.sendEmptyMessageDelayed(0, 30 * 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Registers this activity with TXAppLication under the tag "VideoOnline".
        TXAppLication.addDestoryActivity(this, "VideoOnline");
        setFullScreen(true);
        matchType = getIntent().getStringExtra("type");
        // The observer is set up in initData, before initView starts the first check that can lead
        // to startMatch.
        observeMatchResult();
    }

    @Override
    public void initView() {
        // The heart animation is set as the background and started right away, so it plays for the
        // whole time this screen is open.
        iv_gifOnline.setBackgroundResource(R.drawable.anim_auto_match_heart);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_gifOnline.getBackground();
        animationDrawable.start();
        if (getIntent().getStringExtra("type").equals("2")) {
            isVideoMatch = true;
            tv_videoText.setText("视频匹配中...");
            tvTitle.setText("视频匹配");
        } else {
            isVideoMatch = false;
            tv_videoText.setText("语音匹配中...");
            tvTitle.setText("语音匹配");
        }
        ImageUtils.loadCircleImage(this, UserInfoHolder.getHeadImage(), iv_HeadImage);
        // Clears the shared isOnlineVideo flag when matching starts; every exit path clears it
        // too.
        TXAppLication.getInstanceTX().isOnlineVideo = false;
        // A message with no delay runs the first check at once and starts the 30-second loop.
        timeoutHandler.sendEmptyMessage(0);
    }

    /**
     * Creates the view model and observes its match result with this activity as the lifecycle
     * owner.
     */
    public final void observeMatchResult() {
        viewModel = new VideoOrAudioViewModel();
        viewModel.getMatchResult().observe(this, new Observer<BaseWrapperBean<Boolean>>() {
            @Override
            public void onChanged(BaseWrapperBean<Boolean> booleanBaseWrapperBean) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed here: it clears the flag and finishes. Any other key goes to the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                TXAppLication.getInstanceTX().isOnlineVideo = false;
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing message 0 stops the loop, so no balance check is queued after the activity is
        // destroyed.
        if (timeoutHandler.hasMessages(0)) {
            timeoutHandler.removeMessages(0);
        }
        timeoutHandler = null;
    }

    /**
     * POSTs the user's tengxuncode and matchType. When the reply has code 0, it calls startMatch
     * with "1" for a video match and "2" for a voice match. Any other code shows the server's msg
     * as a toast.
     */
    public final void checkDiamondEnough() {
        EasyHttp.post(BaseNetWorkAllApi.APP_DIAMONDENOUGH)
                .params("tengxuncode", UserInfoHolder.getTengxunCode() + "")
                .params("type", matchType)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.optInt("code") == 0) {
                                object.optJSONObject("data");

                                if (object.getInt("code") == 0) {
                                    viewModel.startMatch(isVideoMatch ? "1" : "2");
                                } else {
                                    if (matchDialog == null || !matchDialog.getDialog().isShowing()) {
                                        matchDialog = new RechargeDialog(VideoOnlineMatchingActivity.this);
                                        matchDialog.setPaySuccessListener(new RechargeDialog.PaySuccessListener() {
                                            @Override
                                            public void onPaySuccess() {
                                            }
                                        });
                                        matchDialog.getDialog().show();
                                    }
                                }
                            } else {
                                ToastUtil.toastShortMessage(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }


    /**
     * The cancel button does the same as the back key: it clears the flag and finishes.
     */
    @OnClick(R.id.tv_quxiaopipei)
    public void tv_quxiaopipei() {
        TXAppLication.getInstanceTX().isOnlineVideo = false;
        finish();
    }

    /**
     * The close button does the same: it clears isOnlineVideo and finishes.
     */
    @OnClick(R.id.rl_close)
    public void rl_close() {
        TXAppLication.getInstanceTX().isOnlineVideo = false;
        finish();
    }
}

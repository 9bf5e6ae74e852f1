// Stand-in for the Aliyun player SDK (com.aliyun.player, not served; a native engine, not rebuilt).
// It decodes and draws nothing: a media has no length here, so prepare() reports prepared (or an error
// without a source) on the main thread, and a started playback completes at once, unless looping.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnErrorListener onErrorListener;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private boolean loop;
    private boolean autoPlay;
    private boolean prepared;
    private boolean playing;

    AliPlayer() {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /**
     * The holder is ignored here. The Aliyun player renders its video onto it.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setSurface(Surface surface) {
    }

    public void redraw() {
    }

    /**
     * Ignored here. The Aliyun player switches between hardware and software decoding with it.
     */
    public void enableHardwareDecoder(boolean enable) {
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
        prepared = false;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void prepare() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (source == null || TextUtils.isEmpty(source.getUri())) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(new ErrorInfo("no source to play"));
                    }
                    return;
                }
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay || playing) {
                    start();
                }
            }
        });
    }

    public void start() {
        playing = true;
        if (prepared && !loop) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (playing) {
                        playing = false;
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion();
                        }
                    }
                }
            });
        }
    }

    public void pause() {
        playing = false;
    }

    /**
     * The position is ignored here, while the Aliyun player moves playback to it.
     */
    public void seekTo(long position) {
    }

    public void release() {
        playing = false;
        prepared = false;
        mainHandler.removeCallbacksAndMessages(null);
    }
}

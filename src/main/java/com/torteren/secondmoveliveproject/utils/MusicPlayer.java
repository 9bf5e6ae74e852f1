/*
 * Plays one audio URL at a time through a single MediaPlayer. play releases any previous player
 * and progress timer, prepares the new source synchronously and starts it. It then reads the
 * position every 500 ms and posts it to the Handler's thread. Completion, errors and release2 all
 * reach playerListener.onPlayEnd, which forwards to the optional completeListener.
 */
package com.torteren.secondmoveliveproject.utils;

import android.media.MediaPlayer;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class MusicPlayer {
    public MediaPlayer player;
    public OnPlayCompleteListener completeListener;

    /**
     * Default listener, held in a public field so it can be replaced; its onProgress ignores the
     * positions it receives.
     */
    public PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onProgress(int current) {
        }

        @Override
        public void onPlayEnd(MediaPlayer mediaPlayer) {
            if (completeListener != null) {
                completeListener.onComplete();
            }
        }

        @Override
        public void onError2() {
        }
    };

    public Timer progressTimer = new Timer();
    /**
     * Created without a Looper argument, so a MusicPlayer must be constructed on a thread that has
     * a Looper; progress callbacks run on that thread.
     */
    public Handler handler = new Handler();

    public void play(String url) {
        try {
            // Stops the old timer first so it does not read a player that is about to be released.
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    try {
                        progressTimer.cancel();
                        playerListener.onPlayEnd(mediaPlayer);
                        player.reset();
                        player.release();
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    return false;
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        progressTimer.cancel();
                        playerListener.onPlayEnd(mediaPlayer);
                        player.reset();
                        player.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            player.setLooping(false);
            player.setDataSource(url);
            // prepare() loads the source synchronously and blocks the calling thread until the
            // source is ready or the call throws.
            player.prepare();
            player.start();

            progressTimer = new Timer();
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                playerListener.onProgress(player.getCurrentPosition());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }, 0, 500); // 开始不需要delay，每500毫秒更新一下。
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while setting up or starting playback is reported through onError2
            // instead of being thrown.
            playerListener.onError2();
        }
    }

    public interface PlayerListener {
        void onPlayEnd(MediaPlayer mediaPlayer);

        void onProgress(int current);

        void onError2();
    }

    public interface OnPlayCompleteListener {
        void onComplete();
    }

    /**
     * A null listener is ignored, so an existing completeListener cannot be cleared this way.
     */
    public void setCompleteListener(OnPlayCompleteListener listener) {
        if (listener != null) {
            this.completeListener = listener;
        }
    }

    /**
     * Stops polling and frees the player. onPlayEnd fires from finally even when releasing throws,
     * and player is then left null.
     */
    public void release2() {
        try {
            if (progressTimer != null) {
                progressTimer.cancel();
            }

            if (player != null) {
                player.reset();
                player.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            playerListener.onPlayEnd(player);
            player = null;
        }
    }
}

/*
 * Implements the MediaPlayer completion callback with an empty body, so finished playback triggers
 * no action.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.media.MediaPlayer;

/**
 * 播放完成监听器
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}

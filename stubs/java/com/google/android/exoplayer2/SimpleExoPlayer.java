// Stand-in for ExoPlayer 2, old API (com.google.android.exoplayer2; the served versions lack it): a player device, not rebuilt.
// Keeps the source, repeat mode and play/pause state it is given; decodes and draws nothing.
package com.google.android.exoplayer2;

import android.net.Uri;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

public class SimpleExoPlayer {
    private Uri uri;
    private int repeatMode;
    private boolean playWhenReady;
    private boolean released;

    SimpleExoPlayer() {
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady && !released;
    }

    public void prepare(ExtractorMediaSource mediaSource) {
        uri = mediaSource.getUri();
    }

    public void release() {
        released = true;
        playWhenReady = false;
    }
}

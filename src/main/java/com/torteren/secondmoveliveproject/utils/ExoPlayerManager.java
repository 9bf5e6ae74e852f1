/*
 * Process-wide holder for one looping ExoPlayer that streams the url field into playerView.
 * Callers set url and playerView, then call play; with no player yet, play falls through to
 * prepare, which releases any old player, builds a new one with adaptive track selection, maps the
 * url through ProgressHelper, attaches it to the view and starts playback. Afterwards pause and
 * play only toggle playWhenReady on the existing player, and release frees it so the next play
 * rebuilds it.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import helper.ProgressHelper;

public class ExoPlayerManager {

    public Context context;
    public com.google.android.exoplayer2.SimpleExoPlayer player;
    public String url;
    public SimpleExoPlayerView playerView;
    public ExoPlayerManager(Context context) {
        this.context = context;
    }

    public static volatile ExoPlayerManager instance;

    /**
     * Double-checked locking on the volatile field creates one instance; the context from the
     * first call is kept, and contexts passed later are ignored.
     */
    public static ExoPlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ExoPlayerManager.class) {
                if (instance == null) {
                    instance = new ExoPlayerManager(context);
                }
            }
        }
        return instance;
    }

    public void pause() {
        if (context == null)
            return;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void play() {
        if (context == null)
            return;
        if (player != null) {
            player.setPlayWhenReady(true);
        } else {
            prepare();
        }
    }

    public void prepare() {
        // A null or empty url returns before release, so a player already running keeps going.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Frees the previous player before the field is replaced by a new one.
        release();
        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();

        // Create a default TrackSelector
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory =
                new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);

        com.google.android.exoplayer2.DefaultLoadControl loadControl = new com.google.android.exoplayer2.DefaultLoadControl();

        // Create the player
        player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl);

        // Repeat mode 1 is ExoPlayer's REPEAT_MODE_ONE, so the item replays when it ends.
        player.setRepeatMode(1);

        String userAgent = "user-agent";
        com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory dataSourceFactory =
                new com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory(userAgent);

        // The Uri played is whatever ProgressHelper returns for url, not url itself.
        String urlStr = ProgressHelper.getInstance(context).getUrl(url);
        Uri uri = Uri.parse(urlStr);

        com.google.android.exoplayer2.source.ExtractorMediaSource mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        player.prepare(mediaSource);
        // playerView must be set before this point, otherwise this line throws
        // NullPointerException.
        playerView.setPlayer(player);

        player.setPlayWhenReady(true);

    }


    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }


}

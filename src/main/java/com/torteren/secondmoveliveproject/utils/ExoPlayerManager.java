package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import media.ProgressHelper;

public class ExoPlayerManager {

    public Context context;
    public com.google.android.exoplayer2.i_2 player;
    public String url;
    public SimpleExoPlayerView playerView;
    public ExoPlayerManager(Context context) {
        this.context = context;
    }

    public static volatile ExoPlayerManager instance;

    /**
     * Double-checked locking on a volatile field; only the first context is kept, later ones are
     * ignored.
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
            player.k(false);
        }
    }

    public void play() {
        if (context == null)
            return;
        if (player != null) {
            player.k(true);
        } else {
            // With no player yet, play builds one through prepare, which starts playback itself.
            prepare();
        }
    }

    public void prepare() {
        // url must be set first, and playerView too, since setPlayer below dereferences it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Any existing player is released first so only one instance holds playback resources.
        release();
        f9.i_2 bandwidthMeter = new f9.i_2();

        // Create a default TrackSelector
        com.google.android.exoplayer2.trackselection.a_2.d_2 trackSelectionFactory =
                new com.google.android.exoplayer2.trackselection.a_2.d_2(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);

        x7.d_2 loadControl = new x7.d_2();

        // Create the player
        player = x7.e_2.b(context, trackSelector, loadControl);

        // 1 is ExoPlayer's REPEAT_MODE_ONE, so the current item loops.
        player.setRepeatMode(1);

        String userAgent = "user-agent";
        com.google.android.exoplayer2.upstream.b_2 dataSourceFactory =
                new com.google.android.exoplayer2.upstream.b_2(userAgent);

        // The stored url is mapped through ProgressHelper, so the played address can differ from
        // url.
        String urlStr = ProgressHelper.getInstance(context).getUrl(url);
        Uri uri = Uri.parse(urlStr);

        s8.s_2 mediaSource = new s8.s_2.a_2(dataSourceFactory).a(uri);
        player.p0(mediaSource);
        playerView.setPlayer(player);

        player.k(true);

    }


    public void release() {
        if (player != null) {
            player.r0();
            // Nulling the field makes a later play() rebuild through prepare.
            player = null;
        }
    }


}

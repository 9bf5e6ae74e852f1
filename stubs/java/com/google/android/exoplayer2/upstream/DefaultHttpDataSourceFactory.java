// Stand-in for ExoPlayer 2, old API (com.google.android.exoplayer2; the served versions lack it): a player device, not rebuilt.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory {
    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}

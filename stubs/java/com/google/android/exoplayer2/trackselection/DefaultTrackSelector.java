// Stand-in for ExoPlayer 2, old API (com.google.android.exoplayer2; the served versions lack it): a player device, not rebuilt.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}

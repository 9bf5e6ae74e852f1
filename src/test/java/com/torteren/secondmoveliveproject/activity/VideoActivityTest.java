/*
 * Opens the single video player on a given URL, checks it reaches the playing state, and checks
 * that the back button finishes the screen.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.chengz.czapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @Test
    public void playsTheGivenVideoAndGoesBack() {
        String url = "http://127.0.0.1/v.mp4";
        // Robolectric's media player shadow only plays sources it has info for; this registers the
        // URL with a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("video_url", url)).setup().get();
        // Running the main looper lets the queued prepare and start callbacks reach the VideoView
        // before its state is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(VideoView.STATE_PLAYING, ((VideoView) activity.findViewById(R.id.m_video_view)).getCurrentPlayState());
        activity.findViewById(R.id.video_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

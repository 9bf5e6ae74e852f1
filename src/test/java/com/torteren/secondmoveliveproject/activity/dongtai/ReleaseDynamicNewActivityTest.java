/*
 * Drives the post editor through four cases: publishing text with and without the required media,
 * replaying a voice clip, the video picker's limit, and removing a picked video before publishing.
 * Media picks are simulated by calling the picker config's result listener directly with a
 * LocalMedia for a small file in the cache dir. Tile taps go through tapFirstTile, which resets
 * the picker's double-tap guard and lays the picture list out first.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.utils.MusicPlayer;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ReleaseDynamicNewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void publishesAPostThatTheServerStores() throws Exception {
        String userId = server.logIn("13800000002").getJSONObject("user").getString("id");
        ReleaseDynamicNewActivity activity = Robolectric.buildActivity(ReleaseDynamicNewActivity.class).setup().get();
        ServerRule.awaitHttp();
        ((EditText) activity.findViewById(R.id.et_content)).setText("第一条动态");

        // 图片模式下必须选图
        activity.findViewById(R.id.tv_release).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 语音模式未录音：只发文字
        activity.findViewById(R.id.ll_voice).performClick();
        activity.findViewById(R.id.tv_release).performClick();
        ServerRule.awaitHttp();
        // Text alone is accepted in voice mode: the screen closes and the server holds exactly
        // that one post.
        assertTrue(activity.isFinishing());
        JSONArray posts = server.post(BaseNetWorkAllApi.APP_getTdongtai, "userid", userId, "pageno", "1").getJSONArray("data");
        assertEquals(1, posts.length());
        assertEquals("第一条动态", posts.getJSONObject(0).getString("message"));
    }

    @Test
    public void playingTheVoiceAgainReleasesTheEarlierPlayer() throws Exception {
        // ShadowMediaPlayer needs media info for each data source, and this provider gives every
        // source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<ReleaseDynamicNewActivity> controller = Robolectric.buildActivity(ReleaseDynamicNewActivity.class).setup();
        ReleaseDynamicNewActivity activity = controller.get();
        // The shadow player serves the provided media info for this URL instead of loading it.
        activity.setVoiceUrl("http://127.0.0.1/voice.mp3");
        activity.findViewById(R.id.iv_play).performClick();
        // musicPlayer is private, so it is read by reflection to keep hold of the first
        // MediaPlayer.
        Field musicPlayer = ReleaseDynamicNewActivity.class.getDeclaredField("musicPlayer");
        musicPlayer.setAccessible(true);
        MediaPlayer first = ((MusicPlayer) musicPlayer.get(activity)).player;

        activity.findViewById(R.id.iv_play).performClick();
        // The second play tap must release the first player, which the shadow records as END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Destroying the controller runs the activity's teardown after the checks.
        controller.destroy();
    }

    @Test
    public void theVideoPickerTakesOneVideo() throws Exception {
        // Tapping add in video mode opens the picker, which fills the selector config read next.
        tapFirstTile(openInVideoMode(), R.id.add);
        assertEquals(1, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
    }

    @Test
    public void aVideoRemovedFromTheListIsNotPosted() throws Exception {
        String userId = server.logIn("13800000003").getJSONObject("user").getString("id");
        ReleaseDynamicNewActivity activity = openInVideoMode();
        ((EditText) activity.findViewById(R.id.et_content)).setText("视频动态");
        tapFirstTile(activity, R.id.add);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // A three-byte file gives LocalMedia a real path in the cache dir, and nothing here plays
        // it.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(video.getPath());
        media.setMimeType("video/mp4");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker's result listener is called directly with the one video, as a finished pick
        // would call it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        tapFirstTile(activity, R.id.ll); // removes the video
        activity.findViewById(R.id.tv_release).performClick();
        ServerRule.awaitHttp();
        // After the removal, the release leaves nothing stored on the server, so the author's list
        // stays empty.
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_getTdongtai, "userid", userId, "pageno", "1").getJSONArray("data").length());
    }

    private static ReleaseDynamicNewActivity openInVideoMode() throws Exception {
        // Media permissions are granted before the editor is built, so the editor and the picker
        // run with them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ReleaseDynamicNewActivity activity = Robolectric.buildActivity(ReleaseDynamicNewActivity.class).setup().get();
        ServerRule.awaitHttp();
        // ll_video switches the editor to video mode before the caller taps any tile.
        activity.findViewById(R.id.ll_video).performClick();
        return activity;
    }

    /** Lays the picture list out and taps a view of its first tile (add: the picker; ll: removes the picture). */
    private static void tapFirstTile(Activity activity, int id) throws Exception {
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime"); // the picker drops taps within 600 ms of the last
        lastClick.setAccessible(true);
        // Moving the recorded time 600 ms back makes the next tap count as a new one, even right
        // after setup or an earlier tap.
        lastClick.setLong(null, SystemClock.elapsedRealtime() - 600);
        RecyclerView list = activity.findViewById(R.id.rv_images);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // A 1080 by 400 layout makes the first tile a child of the list, so getChildAt(0) exists.
        list.layout(0, 0, 1080, 400);
        list.getChildAt(0).findViewById(id).performClick();
    }
}

package com.torteren.secondmoveliveproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.utils.MusicPlayer;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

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
        assertTrue(activity.isFinishing());
        JSONArray posts = server.post(BaseNetWorkAllApi.APP_getTdongtai, "userid", userId, "pageno", "1").getJSONArray("data");
        assertEquals(1, posts.length());
        assertEquals("第一条动态", posts.getJSONObject(0).getString("message"));
    }

    @Test
    public void playingTheVoiceAgainReleasesTheEarlierPlayer() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<ReleaseDynamicNewActivity> controller = Robolectric.buildActivity(ReleaseDynamicNewActivity.class).setup();
        ReleaseDynamicNewActivity activity = controller.get();
        activity.setVoiceUrl("http://127.0.0.1/voice.mp3");
        activity.findViewById(R.id.iv_play).performClick();
        Field musicPlayer = ReleaseDynamicNewActivity.class.getDeclaredField("musicPlayer");
        musicPlayer.setAccessible(true);
        MediaPlayer first = ((MusicPlayer) musicPlayer.get(activity)).player;

        activity.findViewById(R.id.iv_play).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        controller.destroy();
    }
}

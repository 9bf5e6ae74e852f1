/*
 * Exercises the circle post detail screen against the test server in three cases. In the first,
 * the owner likes the post, comments, likes the comment and opens the gift panel. In the second, a
 * member orders a paid video through a web payment page, yet the post stays unbought. In the
 * third, repeated voice taps and destroying the screen release each player. Each case builds a
 * circle and post with circleWithPost, then opens the screen as a chosen user with open.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class CircleDynamicDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOwnerLikesCommentsLikesTheCommentAndOpensTheGifts() throws Exception {
        // The circle owner opens the post the second phone made; the post is free.
        String id = circleWithPost("13800000731", "13800000732", "isMoney", "0");
        CircleDynamicDetailActivity activity = open("13800000731", id);
        activity.findViewById(R.id.layout_like).performClick();
        ServerRule.awaitHttp();
        // Liking shows the count 1 once the answer is back.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_action_like)).getText().toString());

        activity.findViewById(R.id.tv_input_comment).performClick();
        // Idling lets the comment dialog open before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's text field has no id to look up, so findEdit walks the decor view for the
        // first EditText.
        findEdit(input.getWindow().getDecorView()).setText("拍得真好");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ServerRule.awaitHttp();
        RecyclerView comments = activity.findViewById(R.id.recycler_view);
        layout(comments);
        assertEquals("拍得真好", ((TextView) comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like).performClick();
        ServerRule.awaitHttp();

        JSONObject post = post(id);
        assertEquals(1, post.getInt("laudCount"));
        // One browse is counted because the screen was opened once.
        assertEquals(1, post.getInt("browseCount"));
        // The first comment's action becomes 1 after the comment like tapped above.
        assertEquals(1, server.post(BaseNetWorkAllApi.CIRCLE_COMMENT_LIST, "trendsId", post.getString("id"), "page", "1")
                .getJSONArray("data").getJSONObject(0).getInt("action"));

        activity.findViewById(R.id.btn_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The gift panel is a fragment added under the tag chat.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("chat"));
    }

    @Test
    public void aPaidVideoIsOrderedButStaysLocked() throws Exception {
        // The post is marked paid with price 5 and carries a video URL.
        String id = circleWithPost("13800000733", "13800000734", "isMoney", "1", "moneyNum", "5", "video", "http://127.0.0.1/v.mp4");
        server.logIn("13800000735");
        // A third user joins the circle and opens the post; the pay tip is shown to them.
        server.post(BaseNetWorkAllApi.CIRCLE_JOIN, "groupId", id);
        CircleDynamicDetailActivity activity = open("13800000735", id);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_pay_tip).getVisibility());
        // Replaces the profile that open just stored with one holding only wxPayState 2, so this
        // must come after open.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), "{\"data\":{\"wxPayState\":2}}");   // WeChat through H5
        activity.findViewById(R.id.tv_pay_tip).performClick();
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        layout(channels);
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();   // 微信
        // The order answer for the chosen channel makes the screen start an activity whose data is
        // the payment page URL.
        ServerRule.awaitHttp();

        Intent pay = shadowOf(activity).getNextStartedActivity();
        // The page is fetched with the app's own OkHttp client and must show the 5 price and the
        // unpaid state.
        try (Response page = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(pay.getDataString()).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains("￥5") && html.contains("未支付"));
        }
        // Nothing was paid, so the post still counts as not bought.
        assertEquals(0, post(id).getInt("isBuy"));
    }

    @Test
    public void aSecondVoiceTapAndLeavingReleaseThePlayingVoice() throws Exception {
        String id = circleWithPost("13800040931", "13800040932", "isMoney", "0", "voice", "http://127.0.0.1/a.mp3", "voiceTime", "3");
        // Every source reports 5000 ms, so voice playback can be prepared for any URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer in the order created, so index 0 is the first tap's player and
        // index 1 the second's.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        CircleDynamicDetailActivity activity = open("13800040932", id);
        activity.findViewById(R.id.layout_voice).performClick();
        activity.findViewById(R.id.layout_voice).performClick();
        // The second tap released the first player rather than keeping two voices.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        // Destroying the screen releases the player the second tap made.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    /** The first phone owns a circle, the second joins it and posts there; returns the circle id. */
    private String circleWithPost(String owner, String poster, String... post) throws Exception {
        // The circle itself is always created with isMoney 1 and title 摄影; only the post's fields
        // vary per test.
        server.logIn(owner);
        String id = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "摄影", "isMoney", "1").getJSONObject("data").getString("id");
        server.logIn(poster);
        server.post(BaseNetWorkAllApi.CIRCLE_JOIN, "groupId", id);
        // Prepends groupId, the id, content and 日出 to the caller's fields. For example, a post of
        // length 2 gives a 6-entry array with the caller's pair at indexes 4 and 5.
        String[] fields = new String[post.length + 4];
        System.arraycopy(new String[]{"groupId", id, "content", "日出"}, 0, fields, 0, 4);
        System.arraycopy(post, 0, fields, 4, post.length);
        server.post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_RELEASE, fields);
        // Returns the circle id, not the post's; post() finds the post from it.
        return id;
    }

    /**
     * Takes the first post on page 1 of the circle, ten per page; each test puts only one post
     * there.
     */
    private JSONObject post(String circleId) throws Exception {
        return server.post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIST, "groupId", circleId, "page", "1", "pageSize", "10").getJSONArray("data").getJSONObject(0);
    }

    private CircleDynamicDetailActivity open(String phone, String circleId) throws Exception {
        server.logIn(phone);
        // Stores this user's profile locally, which the screen reads as the current user.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        CircleDynamicBean bean = new Gson().fromJson(post(circleId).toString(), CircleDynamicBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDynamicDetailActivity.class)
                .putExtra("dynamic_data", bean).putExtra("dynamic_position", 0);
        CircleDynamicDetailActivity activity = Robolectric.buildActivity(CircleDynamicDetailActivity.class, intent).setup().get();
        // Waits for the requests the screen sends on start before handing it back.
        ServerRule.awaitHttp();
        return activity;
    }

    /**
     * Depth-first search in child order; returns the first EditText found, or null when the tree
     * has none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Idles first so pending adapter work runs, then lays out at a fixed 1080 by 1920 so the
     * positions the tests use have view holders.
     */
    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}

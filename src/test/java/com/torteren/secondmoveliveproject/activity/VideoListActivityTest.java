/*
 * Checks the video wall. A woman uploads a clip, then a man with a completed profile opens the
 * wall and pages through it, tapping call and chat on the clip. uploadVideo is shared with the
 * short feed test and uploads as whoever is logged in at the time.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.utils.ClickThrottle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theWallPagesThroughOtherUsersVideosWithCallAndChat() throws Exception {
        server.register("13800000002", "2", "小红");
        // Uploaded while the woman is logged in, so the clip belongs to her and appears on the
        // man's wall.
        uploadVideo();
        server.logIn("13800000001");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1996-01-01", "nicheng", "我");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra("user_id", "")).setup().get();
        ServerRule.awaitHttp();

        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // Exactly one page, the woman's single clip.
        assertEquals(1, pager.getAdapter().getItemCount());
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; laying that out
        // into 480 by 800 creates the page view for the clip.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.call_button).performClick(); // call check → TUICallKit
        ServerRule.awaitHttp();
        // The call flow has ended by the time the answer is processed, leaving the call-ended
        // toast as the latest one.
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        // Clears the shared click throttle; without this, the chat tap right after the call tap
        // would be dropped and no activity started.
        ClickThrottle.lastClickTime = 0;
        list.getChildAt(0).findViewById(R.id.chat_button).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Uploads a video wall clip for the logged-in user, as the wall's own upload does. */
    static void uploadVideo() throws Exception {
        // The clip is a four-byte body sent in the multipart field named image, as file v.mp4.
        RequestBody video = RequestBody.create(MediaType.parse("video/mp4"), new byte[]{0, 0, 0, 24});
        // The token header is read from shared preferences under token, defaulting to an empty
        // string, so the upload is made as the user whose token is stored there.
        Request request = new Request.Builder().url(BaseNetWorkAllApi.baseUrlIP + BaseNetWorkAllApi.APP_saveshipin)
                .header("token", SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", ""))
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("image", "v.mp4", video).build()).build();
        // Run synchronously on the app's OkHttp client and closed at once, so the clip is stored
        // before the caller goes on.
        EasyHttp.getOkHttpClient().newCall(request).execute().close();
    }
}

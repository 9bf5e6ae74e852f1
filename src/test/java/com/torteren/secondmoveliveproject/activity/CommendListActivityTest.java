package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CommendListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    private CommendListActivity activity;
    private int me;

    @Before
    public void twoPostsOfAnotherUser() throws Exception {
        server.logIn("13800000081");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "看我的视频", "imageType", "2", "image", "http://127.0.0.1/v.mp4", "seconds", "5");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "推荐一家店");
        me = server.logIn("13800000082").getJSONObject("user").getInt("id");
        activity = Robolectric.buildActivity(CommendListActivity.class).setup().get();
        ServerRule.awaitHttp();
    }

    @Test
    public void listsTheHotFeedAndOpensRelease() {
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recy_hotView)).getAdapter().getItemCount());
        activity.findViewById(R.id.release_button).performClick();
        assertEquals(ReleaseDynamicNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsOpenTheDetailsOrThePlayer() throws Exception {
        row(0).findViewById(R.id.message_item).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        DynamicDetailsActivity detailsActivity = Robolectric.buildActivity(DynamicDetailsActivity.class, details).setup().get();
        ServerRule.awaitHttp();
        assertEquals("推荐一家店", ((TextView) detailsActivity.findViewById(R.id.tv_message)).getText().toString());

        row(1).findViewById(R.id.rl_video).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1/v.mp4", video.getStringExtra("video_url"));
    }

    @Test
    public void theHeartBeckonsTheAuthorWhenDiamondsAreEnough() throws Exception {
        row(0).findViewById(R.id.rlHeart).performClick();
        ServerRule.awaitHttp();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.rlHeart).getVisibility());

        server.user(me).put("diamonds", 10);
        row(0).findViewById(R.id.rlHeart).performClick();
        ServerRule.awaitHttp();
        assertEquals("心动成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.tvChat).getVisibility());
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recy_hotView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.getChildAt(position);
    }
}

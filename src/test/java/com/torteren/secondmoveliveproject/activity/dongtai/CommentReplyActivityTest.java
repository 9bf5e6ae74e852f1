/*
 * Creates a post and one comment on it through the server, opens the reply screen for that
 * comment, sends a reply and then likes the comment. Each UI action is followed by awaitHttp. Both
 * the screen and the server's reply-list data are checked: the comment text stays, the reply
 * appears once, the input is cleared, and the like count goes from 0 to 1.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CommentReplyActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void repliesAndLikesAComment() throws Exception {
        String userId = server.logIn("13800000001").getJSONObject("user").getString("id");
        server.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW, "message", "今天天气不错");
        // The new post's id is taken from the first entry of the user's post list, which holds
        // only this post.
        String dongtaiId = "" + server.post(BaseNetWorkAllApi.APP_getTdongtai, "userid", userId, "pageno", "1")
                .getJSONArray("data").getJSONObject(0).getInt("id");
        server.post(BaseNetWorkAllApi.APP_COMMENT_ADD, "dongtaiId", dongtaiId, "content", "确实");
        String commentId = "" + server.post(BaseNetWorkAllApi.APP_COMMENT_LIST, "dongtaiId", dongtaiId, "pageNo", "1")
                .getJSONArray("data").getJSONObject(0).getInt("id");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentReplyActivity.class)
                .putExtra("commentid", commentId).putExtra("dzstate", "2").putExtra("pinglunDZNum", "0").putExtra("time", "刚刚");
        CommentReplyActivity activity = Robolectric.buildActivity(CommentReplyActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        // the first load already shows the comment (its id is read before that load)
        assertEquals("确实", ((TextView) activity.findViewById(R.id.comm_count)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_commit)).setText("同意");
        activity.findViewById(R.id.tv_send_commit).performClick();
        ServerRule.awaitHttp();
        assertEquals("确实", ((TextView) activity.findViewById(R.id.comm_count)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recy_gectcomm_view)).getAdapter().getItemCount());
        assertEquals("", ((EditText) activity.findViewById(R.id.edit_commit)).getText().toString());

        // Advancing the main looper by one second runs any delayed main-thread work left by the
        // send before the like is tapped.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        activity.findViewById(R.id.ll_pinglunDZ).performClick();
        ServerRule.awaitHttp();
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_pinglunDZNum)).getText().toString());
        JSONObject data = server.post(BaseNetWorkAllApi.APP_getDhuifuList, "commentid", commentId, "pageNo", "1").getJSONObject("data");
        // The reply-list call returns the like total and the replies together, so one response
        // confirms both actions.
        assertEquals(1, data.getInt("pldianzan"));
        assertEquals("同意", data.getJSONArray("list").getJSONObject(0).getString("neirong"));
    }
}

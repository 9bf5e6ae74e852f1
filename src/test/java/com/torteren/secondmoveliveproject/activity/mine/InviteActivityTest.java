package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.utils.Md5Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheInviteCodeAndTheFriendsItBroughtIn() throws Exception {
        String code = server.logIn("13800000015").getJSONObject("user").getString("invitationcode");
        server.post(BaseNetWorkAllApi.APP_GetCode, "loginname", "13800000016");
        server.post(BaseNetWorkAllApi.APP_Register, "phone", "13800000016", "code", server.server.lastSmsCode("13800000016"),
                "password", Md5Utils.md5("abc123"), "invitationcode", code);

        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        ServerRule.awaitHttp();
        assertEquals(code, ((TextView) activity.findViewById(R.id.tvInviteCode)).getText().toString());

        activity.findViewById(R.id.tvInvitePeople).performClick();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("共奖励10金币", ((TextView) list.getChildAt(0).findViewById(R.id.tvAmount)).getText().toString());
    }
}

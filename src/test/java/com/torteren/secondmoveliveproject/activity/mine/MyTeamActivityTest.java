/*
 * One test covers the team list: a member binds to a captain's invitation code, and the captain
 * then opens MyTeamActivity from the mine fragment. The list must hold just that member, and
 * tapping the row opens a profile screen for the member's id. FragmentHost puts the fragment in a
 * real activity so its click can start the team screen.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCS;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.FragmentHost;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheUsersIInvitedAndOpensTheirProfile() throws Exception {
        server.register("13800000038", "1", "队长");
        // The captain's code is read from getMessage while the captain's session is current.
        String code = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("invitationcode");
        int member = server.register("13800000039", "2", "队员");
        // The bind is posted in the member's session after register, which is why the captain logs
        // in again before the screen is opened.
        server.post(BaseNetWorkAllApi.INVITE_BIND, "code", code);

        server.logIn("13800000038");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        // The ll_myTeam row lives in MineFourFragmentCS, so the fragment is hosted and the
        // activity's queue catches the intent.
        FragmentActivity host = FragmentHost.show(new MineFourFragmentCS());
        host.findViewById(R.id.ll_myTeam).performClick();
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for the team list request before reading the adapter.
        ServerRule.awaitHttp();

        RecyclerView list = team.findViewById(R.id.recy_team);
        list.measure(0, 0);
        // A layout is needed so that getChildAt(0) returns the bound row that gets clicked.
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("队员", ((TextView) list.getChildAt(0).findViewById(R.id.tv_text_account)).getText().toString());
        list.getChildAt(0).performClick();
        Intent profile = shadowOf(team).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the member's numeric id as a string extra named userid.
        assertEquals(String.valueOf(member), profile.getStringExtra("userid"));
    }
}

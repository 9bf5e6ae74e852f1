/*
 * Checks that MineFourFragmentCS shows the stored profile straight away and routes three rows to
 * their screens. It also checks that, when shown, the fragment takes and stores the server's newer
 * profile. The first test reads the profile saved in UserInfoStore without waiting for requests.
 * The second changes the nick and adds a follower on the server after the old profile is stored,
 * then waits for the fragment's requests.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.VideoRenzhengNewActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.FragmentHost;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MineFourFragmentCSTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheStoredProfileAndOpensItsRows() throws Exception {
        server.logIn("13800000061");
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage);
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), me.toString());
        MineFourFragmentCS fragment = new MineFourFragmentCS();
        FragmentActivity activity = FragmentHost.show(fragment);

        assertEquals(me.getJSONObject("data").getString("nick"), fragment.tv_nicheng.getText().toString());
        // The id line is "ID: " followed by usercode.
        assertEquals("ID: " + me.getJSONObject("data").getString("usercode"), fragment.tv_usercodeid.getText().toString());
        // rows and screens are parallel arrays: the i-th row must open the i-th screen.
        int[] rows = {R.id.ll_myWallet, R.id.ll_signIn, R.id.ll_video_shiming};
        Class<?>[] screens = {MyWalletActivity.class, TaskCenterActivity.class, VideoRenzhengNewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            fragment.requireView().findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void showsTheServersProfileOnResume() throws Exception {
        int me = server.register("13800000063", "2", "旧名字");
        // The stored profile still says 旧名字, so the new name below can only come from the server.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        // A second user registers and follows her, giving a follower count of 1; logIn then
        // switches back to her for the rename.
        server.register("13800000064", "1", "粉丝");
        server.post(BaseNetWorkAllApi.APP_FOLLOW, "userid", "" + me);
        server.logIn("13800000063");
        server.post(BaseNetWorkAllApi.APP_upnick, "nick", "新名字");

        MineFourFragmentCS fragment = new MineFourFragmentCS();
        FragmentHost.show(fragment);
        ServerRule.awaitHttp();
        assertEquals("新名字", fragment.tv_nicheng.getText().toString());
        assertEquals("1", fragment.tv_fensiNum.getText().toString());
        // The fetched profile is also written back to UserInfoStore.
        assertEquals("新名字", UserInfoStore.getUserInfo(RuntimeEnvironment.getApplication()).getData().nick);
    }
}

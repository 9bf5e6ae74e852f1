/*
 * Shows HomePageFragmentCSSJ for a signed-in user whose profile is stored locally, and checks that
 * tapping the get-diamonds entry ends with a dialog showing once its request completes.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.FragmentHost;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentCSSJTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theGetDiamondsEntryOffersARecharge() throws Exception {
        server.logIn("13800000151");
        // The stored profile is fetched from the server so the fragment sees the same signed-in
        // user.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        FragmentActivity activity = FragmentHost.show(new HomePageFragmentCSSJ());
        ServerRule.awaitHttp();

        activity.findViewById(R.id.rl_GetDiamon).performClick();
        ServerRule.awaitHttp();
        // Only that the latest dialog is showing is checked, not which dialog it is.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

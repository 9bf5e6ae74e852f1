/*
 * Tests ThreeFragmentCS hosted in an AboutUsActivity by host(), which the other ThreeFragment
 * tests reuse. Each test registers a user through ServerRule and saves that user's getMessage
 * answer as the local profile. It then clicks the fragment's rows and waits on awaitHttp before
 * checking the UI, the saved profile or the server's user map. The diamond test edits the server's
 * record of the user between clicks, moving the balance from 99 to 100.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.activity.mine.AboutUsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class ThreeFragmentCSTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aManBelow100DiamondsIsOfferedARechargeElseTheMatchDialogOpens() throws Exception {
        int id = register("13800000121", "1");
        ThreeFragmentCS fragment = host(new ThreeFragmentCS());
        // At 99 diamonds the tap must show the recharge dialog, which is recognised by its
        // balance_text view.
        server.user(id).put("diamonds", 99);
        fragment.llRecommend.performClick();
        ServerRule.awaitHttp();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.balance_text));

        server.user(id).put("diamonds", 100);
        fragment.llRecommend.performClick();
        // run the balance answer task by task: the ring of the match dialog turns forever, stop it before idling
        for (int i = 0; i < 200 && fragment.matchDialog == null; i++) {
            Thread.sleep(50);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Clearing the ring's animation stops its endless frames before anything idles the main
        // looper again.
        fragment.matchDialog.getDialog().findViewById(R.id.iv_ring).clearAnimation();
        assertTrue(fragment.matchDialog.getDialog().isShowing());
    }

    @Test
    public void theMatchButtonTurnsMatchingOffOnTheServerAndInTheSavedProfile() throws Exception {
        register("13800000122", "1");
        ThreeFragmentCS fragment = host(new ThreeFragmentCS());
        assertEquals("匹配中", fragment.tv_disturb_status.getText().toString());

        fragment.llDisturb.performClick();
        ServerRule.awaitHttp();

        assertEquals("匹配", fragment.tv_disturb_status.getText().toString());
        // isdisturb must read 2 both in the profile saved on the device and on the server.
        assertEquals(2, UserInfoStore.getUserInfo(fragment.requireContext()).getData().isdisturb);
        assertEquals(2, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("isdisturb"));
    }

    @Test
    public void autoHiAsksForAnImageGreetingFirstThenTurnsOn() throws Exception {
        int id = register("13800000123", "2");
        ThreeFragmentCS fragment = host(new ThreeFragmentCS());
        fragment.ll_auto_hi.performClick();
        ServerRule.awaitHttp();
        assertEquals(GreetingActivity.class.getName(), shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        // A sayType 2 greeting whose content is an image URL on the test server is sent straight
        // through the app's OkHttp client with the saved token. This gives the user the image
        // greeting that the second tap needs.
        String json = "[{\"sayType\":2,\"content\":\"" + BaseNetWorkAllApi.baseUrlIP + "upload/hi.jpg\",\"groupId\":\"1\"}]";
        Request request = new Request.Builder().url(BaseNetWorkAllApi.baseUrlIP + BaseNetWorkAllApi.CIRCLE_SAY_HI_DEFAULT)
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .header("token", SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", "")).build();
        // execute is synchronous, so the greeting is stored before the next click, and close
        // releases the response.
        EasyHttp.getOkHttpClient().newCall(request).execute().close();
        fragment.ll_auto_hi.performClick();
        ServerRule.awaitHttp();
        assertEquals("自动匹配已打开", ShadowToast.getTextOfLatestToast());
        assertEquals("匹配中", fragment.tv_auto_hi.getText().toString());
        // The cast through Number accepts whichever numeric type the server map holds; 1 marks
        // auto hi as on.
        assertEquals(1, ((Number) server.user(id).get("aiSayHi")).intValue());
    }

    /**
     * The nickname is 用户 followed by the phone, so each test's user differs, and the returned id
     * lets tests reach the server record.
     */
    private int register(String phone, String sex) throws Exception {
        int id = server.register(phone, sex, "用户" + phone);
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        return id;
    }

    /**
     * Works for any Fragment subtype. commitNow attaches the fragment synchronously into
     * android.R.id.content, and the wait lets its start-up requests finish before the caller reads
     * its views.
     */
    static <T extends Fragment> T host(T fragment) throws InterruptedException {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ServerRule.awaitHttp();
        return fragment;
    }
}

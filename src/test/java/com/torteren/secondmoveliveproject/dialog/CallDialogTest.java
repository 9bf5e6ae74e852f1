/*
 * Opens CallDialog on a bare FragmentActivity after storing the first registered account's
 * profile. The first call tap only requests CAMERA and creates no room. After logging in as
 * 13800000002 and granting camera and microphone, the second tap starts dialing and shows
 * tv_dialing. The room then appears in 13800000001's room list. The After method releases the
 * CallManager singleton.
 */
package com.torteren.secondmoveliveproject.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chengz.czapp.R;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import call.CallManager;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class CallDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void callingAsksForCameraAndMicThenOpensARoomThatWomenSee() throws Exception {
        server.register("13800000002", "1", "小明");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CallDialog callDialog = new CallDialog(activity);
        callDialog.getDialog().show();
        // the ring turns forever: stop it so the looper can run idle
        callDialog.getDialog().findViewById(R.id.iv_ring).clearAnimation();
        ServerRule.awaitHttp();
        View call = callDialog.getDialog().findViewById(R.id.btn_call);

        call.performClick();
        // The first requested permission is CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, roomsSeenBy("13800000001"));

        // Logging back in before the second tap makes this account the caller, since roomsSeenBy
        // switched the login.
        server.logIn("13800000002");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        call.performClick();
        ServerRule.awaitHttp();
        // isDialing is read from the CallManager singleton.
        assertTrue(CallManager.getInstance().isDialing);
        assertEquals(View.VISIBLE, callDialog.getDialog().findViewById(R.id.tv_dialing).getVisibility());
        assertEquals(1, roomsSeenBy("13800000001"));
    }

    @After
    public void leaveTheRoom() {
        // CallManager is a singleton, so it is released here to keep its dialing state out of
        // later tests.
        CallManager.getInstance().release();
    }

    private int roomsSeenBy(String phone) throws Exception {
        // This switches the server login to the given phone. Callers that need another account
        // afterwards must log in again.
        server.logIn(phone);
        // The rooms are read from the server's ROOM_LIST, page 1, ten per page.
        return server.post(BaseNetWorkAllApi.ROOM_LIST, "page", "1", "pageSize", "10").getJSONArray("data").length();
    }
}

/*
 * Uses AboutUsActivity as a concrete BaseActivity to test shared behaviour. handleTokenExpired
 * clears the token and stored profile and opens QuickLoginActivity. showLoading and hideLoading
 * show and dismiss a dialog. checkCameraPermission returns false and requests only CAMERA while
 * the permission is missing, and true once it is granted. No server rule is used: neither test
 * makes a request.
 */
package com.torteren.secondmoveliveproject.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.activity.mine.AboutUsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import android.Manifest;
import android.app.Dialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void anExpiredTokenLogsOutToTheQuickLoginScreen() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        SharedPreferencesUtils.saveString(activity, "token", "t-1");
        // A minimal profile with an inviteUrl gives the clearing something to observe.
        UserInfoStore.saveUserInfoJson(activity, "{\"data\":{\"id\":3,\"inviteUrl\":\"u\"}}");

        BaseActivity.handleTokenExpired(activity);

        assertEquals("", SharedPreferencesUtils.getString(activity, "token", ""));
        // getUserInfo still returns an object after the logout, but its inviteUrl is null.
        assertNull(UserInfoStore.getUserInfo(activity).getData().inviteUrl);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity",
                next.getComponent().getClassName());
    }

    @Test
    public void theLoadingDialogComesAndGoesAndPermissionsAreAskedOnlyWhenMissing() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        activity.showLoading("提交中");
        // The loading dialog is found as the latest dialog Robolectric saw.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        activity.hideLoading();
        assertFalse(loading.isShowing());

        assertFalse(activity.checkCameraPermission());
        // While the permission is missing, the request names CAMERA alone.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(activity.checkCameraPermission());
    }
}

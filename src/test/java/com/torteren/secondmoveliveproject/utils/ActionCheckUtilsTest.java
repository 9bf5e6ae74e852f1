/*
 * Tests the ActionCheckUtils gates in a bare FragmentActivity. redirectIfUnverified reads the
 * stored profile and either starts a screen and returns true or returns false. checkReplied and
 * checkVideoCallAllowed decide whether a social action may go ahead. The static timestamps
 * lastClickTime and lastRepeatClickTime are reset to 0 before calls, so a call is not swallowed as
 * a repeat tap.
 */
package com.torteren.secondmoveliveproject.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.activity.mine.CertificationAuditActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class ActionCheckUtilsTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void unverifiedWomenAreSentToFinishTheirProfileAndAuditedUsersWait() {
        assertNull(redirect("{\"sex\":1}"));   // men pass
        // A woman with an empty pic is sent to MyAuthenticationActivity even though one-key hi is
        // on.
        assertEquals(MyAuthenticationActivity.class.getName(), redirect("{\"sex\":2,\"pic\":\"\",\"oneChatstate\":1}"));
        // With pic, video and videostate set but no oneChatstate, a woman is sent to
        // OneKeyHiEditActivity.
        assertEquals(OneKeyHiEditActivity.class.getName(), redirect("{\"sex\":2,\"pic\":\"a.png\",\"video\":\"v.mp4\",\"videostate\":1}"));
        // A man with both isReal and isConstraintRealByTanPu at 1 is sent to
        // CertificationAuditActivity.
        assertEquals(CertificationAuditActivity.class.getName(), redirect("{\"sex\":1,\"isReal\":1,\"isConstraintRealByTanPu\":1}"));
        // lastClickTime is not reset before this call, so it comes straight after the previous
        // one; it returns true and starts nothing.
        assertTrue(ActionCheckUtils.redirectIfUnverified(activity));   // a second tap within 800 ms is swallowed
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSocialActionWaitsForTheOtherSidesReply() {
        ActionCheckUtils.lastRepeatClickTime = 0;
        // With 0 and an empty string the check returns false and shows a dialog instead of going
        // ahead.
        assertFalse(ActionCheckUtils.checkReplied(activity, 0, ""));
        assertEquals("对方未回复，回复后才可以进行社交。", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ActionCheckUtils.lastRepeatClickTime = 0;   // as if 800 ms had passed
        assertTrue(ActionCheckUtils.checkVideoCallAllowed(activity, 1, ""));
    }

    /** The screen the gate opens for that stored profile, or null when it lets the user through. */
    private String redirect(String data) {
        ActionCheckUtils.lastClickTime = 0;   // as if 800 ms had passed
        UserInfoStore.saveUserInfoJson(activity, "{\"data\":" + data + "}");
        boolean stopped = ActionCheckUtils.redirectIfUnverified(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Starting a screen and returning true must always go together.
        assertEquals(next != null, stopped);
        return next == null ? null : next.getComponent().getClassName();
    }
}

/*
 * Checks, without any server, the dialog a man sees on a caught message. The counter shows the
 * text length out of 200, and tapping the photo before replying only shows a toast. Tapping the
 * avatar opens the VIP screen for a non-VIP user and the poster's profile for a VIP. The VIP state
 * is switched between taps by rewriting the stored user info.
 */
package com.torteren.secondmoveliveproject.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.mine.AboutUsActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MessageReplyDialogTest {

    @Test
    public void theCaughtPhotoNeedsAReplyAndTheProfileNeedsVip() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        DestinyPoolBean bean = new DestinyPoolBean();
        bean.userid = "7";
        bean.message = "今晚一起吃饭吗";
        MessageReplyDialog dialog = new MessageReplyDialog(activity, bean);
        dialog.getDialog().show();
        // The message has seven characters, so the counter reads 7/200.
        assertEquals("7/200", dialog.getBinding().tvCount.getText().toString());

        dialog.getBinding().ivImage.performClick();
        assertEquals("需要回复才能查看", ShadowToast.getTextOfLatestToast());

        // isVip 0 in the stored user info sends the avatar tap to the VIP screen instead of the
        // profile.
        UserInfoStore.saveUserInfoJson(activity, "{\"data\":{\"id\":3,\"vipMap\":{\"isVip\":\"0\"}}}");
        dialog.getBinding().ivAvatar.performClick();
        assertEquals(VipNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        UserInfoStore.saveUserInfoJson(activity, "{\"data\":{\"id\":3,\"vipMap\":{\"isVip\":\"1\"}}}");
        dialog.getBinding().ivAvatar.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the poster's userid from the bean as an extra.
        assertEquals("7", profile.getStringExtra("userid"));
    }
}

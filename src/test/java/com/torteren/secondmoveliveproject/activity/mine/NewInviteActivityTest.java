/*
 * One test shows that an invitee can bind an invite code that the inviter copied on this screen,
 * after which the inviter's second tab lists one invitee. The code is read from the clipboard, so
 * the test uses exactly what the screen copied. open stores the current session's getMessage reply
 * as local user info and builds the screen, so each screen sees whoever is logged in at that
 * moment.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class NewInviteActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void bindingTheCopiedInviteCodeListsTheInviteeForTheInviter() throws Exception {
        server.logIn("13800000011");
        open().findViewById(R.id.invite_code_text).performClick();   // 点击复制邀请码
        // The clipboard text is the inviter's code as the screen copied it, so nothing depends on
        // its format.
        String code = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        Thread.sleep(500);   // DoubleUtils takes one tap in 500 ms
        // Switching to the second phone makes the next open() show the invitee's screen.
        server.logIn("13800000012");

        NewInviteActivity invitee = open();
        invitee.findViewById(R.id.bind_button).performClick();
        ServerRule.awaitHttp();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ServerRule.awaitHttp();
        // After a successful bind, the bind button is hidden.
        assertEquals(View.GONE, invitee.findViewById(R.id.bind_button).getVisibility());

        server.logIn("13800000011");
        NewInviteActivity inviter = open();
        // The second tab asks for the inviter's invitees, and the list must hold one row.
        inviter.findViewById(R.id.second_tab).performClick();
        ServerRule.awaitHttp();
        RecyclerView list = inviter.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private NewInviteActivity open() throws Exception {
        // The reply is saved before the screen is built, so the screen starts with the current
        // user's data.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        NewInviteActivity activity = Robolectric.buildActivity(NewInviteActivity.class).setup().get();
        ServerRule.awaitHttp();
        return activity;
    }
}

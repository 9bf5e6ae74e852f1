/*
 * Tests of the invite screen against ServerRule. The first test has a second phone register with
 * the logged-in user's invitation code, then checks the code shown and the invited list with its
 * reward row. The second test copies the code to the clipboard, then picks the first share option
 * and decodes the dialog's QR image with ZXing. The decoded text must equal the inviteUrl from
 * getMessage.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.utils.Md5Utils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheInviteCodeAndTheFriendsItBroughtIn() throws Exception {
        // The login reply carries the user's own invitation code under user.invitationcode.
        String code = server.logIn("13800000015").getJSONObject("user").getString("invitationcode");
        // GetCode sends the SMS code that the test server then exposes through lastSmsCode, which
        // the register call needs.
        server.post(BaseNetWorkAllApi.APP_GetCode, "loginname", "13800000016");
        // The password goes up as its MD5 hash, and the invitationcode ties the new account to the
        // logged-in user.
        server.post(BaseNetWorkAllApi.APP_Register, "phone", "13800000016", "code", server.server.lastSmsCode("13800000016"),
                "password", Md5Utils.md5("abc123"), "invitationcode", code);

        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // Waits for the screen's opening requests, which fill tvInviteCode.
        ServerRule.awaitHttp();
        assertEquals(code, ((TextView) activity.findViewById(R.id.tvInviteCode)).getText().toString());

        // tvInvitePeople loads the invited list through its own request.
        activity.findViewById(R.id.tvInvitePeople).performClick();
        ServerRule.awaitHttp();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The list is laid out by hand so that getChildAt(0) returns a bound row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        // The single invitee's row shows the reward text from the server, here 10 coins.
        assertEquals("共奖励10金币", ((TextView) list.getChildAt(0).findViewById(R.id.tvAmount)).getText().toString());
    }

    @Test
    public void copiesTheCodeAndSharesTheInviteLinkAsAQrCode() throws Exception {
        server.logIn("13800000025");
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage);
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), me.toString());
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        ServerRule.awaitHttp();
        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.getJSONObject("data").getString("invitationcode"), clipboard.getText().toString());
        // Without this idle, the next click would be dropped.
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame

        activity.findViewById(R.id.tvInvite).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);   // 二维码
        Bitmap qr = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // getPixels fills a row-major ARGB array the size of the bitmap, which is the form
        // RGBLuminanceSource takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // HybridBinarizer turns the pixels into black and white for QRCodeReader. The test passes
        // only if the QR encodes the invite link itself, not the bare code.
        assertEquals(me.getJSONObject("data").getString("inviteUrl"), new QRCodeReader().decode(image).getText());
    }
}

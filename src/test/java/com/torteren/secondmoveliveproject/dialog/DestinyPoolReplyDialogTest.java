/*
 * Tests the reply dialog a man opens on a message he caught from the destiny pool. caughtBy builds
 * that state on the test server: a woman throws a text message, and the man completes his profile
 * and is given a set diamond balance. He then logs into the IM SDK and catches the message, which
 * is parsed into a DestinyPoolBean for the dialog. One test pays with diamonds, uploads a photo,
 * and checks that the chat screen opens and that the IM message carries the caught text, the reply
 * and the photo URL. The other gives zero diamonds and expects a recharge dialog instead.
 */
package com.torteren.secondmoveliveproject.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.mine.AboutUsActivity;
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class DestinyPoolReplyDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPhotoReplyIsPaidUploadedAndSentToThePosterOverIm() throws Exception {
        DestinyPoolReplyDialog dialog = caughtBy("13800000072", 100);
        AboutUsActivity activity = (AboutUsActivity) dialog.getActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reply.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        dialog.setPicturePath(photo.getPath());
        dialog.getBinding().etContent.setText("好呀");

        dialog.getBinding().tvSend.performClick();
        // Four waits cover the requests the send runs one after another before the chat screen is
        // started.
        for (int i = 0; i < 4; i++) ServerRule.awaitHttp();

        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The poster's tengxuncode from the caught bean is the IM peer; the custom message data is
        // JSON holding the original text, the reply text and the uploaded icon URL.
        JSONObject sent = new JSONObject(lastSentTo(dialog.getDestinyPool().tengxuncode));
        assertEquals("今晚一起吃饭吗", sent.getString("sendText"));
        assertEquals("好呀", sent.getString("replyText"));
        assertTrue(sent.getString("replyIcon").startsWith(BaseNetWorkAllApi.baseUrlIP));
        // Starting at 100 diamonds and ending at 90 means this one reply cost 10 diamonds.
        assertEquals(90, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));
    }

    @Test
    public void aManWithoutDiamondsIsOfferedARechargeAndNothingIsSent() throws Exception {
        DestinyPoolReplyDialog dialog = caughtBy("13800000074", 0);
        // The path points at no file; the test expects the balance check to end the flow with a
        // recharge dialog before any upload matters.
        dialog.setPicturePath("/none.jpg");
        dialog.getBinding().etContent.setText("好呀");

        dialog.getBinding().tvSend.performClick();
        ServerRule.awaitHttp();
        ServerRule.awaitHttp();

        // The latest dialog holding a balance_text view is the recharge offer, and no started
        // activity means no chat was opened.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.balance_text));
        assertNull(shadowOf(dialog.getActivity()).getNextStartedActivity());
    }

    /** A woman throws a message into the pool; the man (with diamonds) catches it and opens the reply dialog on it. */
    private DestinyPoolReplyDialog caughtBy(String phone, int diamonds) throws Exception {
        server.register("13800000071", "2", "小红");
        // This release runs under the poster's session left by register; the empty image and type
        // 0 make it a text-only message.
        server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE, "message", "今晚一起吃饭吗", "image", "", "type", "0", "state", "0");
        // logIn returns the server's login data; the man's user id is kept so his server record
        // can be edited directly below.
        int id = server.logIn(phone).getJSONObject("user").getInt("id");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1995-01-01", "nicheng", "小明");
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage);
        // Saves the man's fetched profile JSON as local user info, where app code reads the
        // signed-in user.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), me.toString());
        // Writes the balance straight into the server's user record without any recharge flow; a
        // value of 0 drives the no-diamond test.
        server.user(id).put("diamonds", diamonds);
        // Logs the IM SDK in as the man so the reply is sent from his account; both callbacks
        // ignore the result.
        V2TIMManager.getInstance().login(me.getJSONObject("data").getString("tengxuncode"), "", new V2TIMCallback() {
            public void onSuccess() {
            }

            public void onError(int code, String desc) {
            }
        });
        // The catch response's data object is turned into the bean type the dialog takes, carrying
        // the poster's id, text and IM code.
        DestinyPoolBean bean = new Gson().fromJson(server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "type", "0")
                .getJSONObject("data").toString(), DestinyPoolBean.class);

        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        DestinyPoolReplyDialog dialog = new DestinyPoolReplyDialog(activity, bean);
        dialog.getDialog().show();
        return dialog;
    }

    /** The last message this user sent to peer in the IM stand-in (custom data as text), or null. */
    private static String lastSentTo(String peer) {
        // A one-element array lets the anonymous callback hand its result out; it stays null when
        // the history is empty.
        String[] last = new String[1];
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            public void onSuccess(List<V2TIMMessage> messages) {
                if (!messages.isEmpty()) last[0] = new String(messages.get(0).getCustomElem().getData(), StandardCharsets.UTF_8);
            }

            public void onError(int code, String desc) {
            }
        });
        // Idling the main looper delivers the history callback before last[0] is read.
        shadowOf(Looper.getMainLooper()).idle();
        return last[0];
    }
}

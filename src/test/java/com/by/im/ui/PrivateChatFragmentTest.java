package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.by.im.IMManager;
import com.by.im.event.MessageSendGiftsEven;
import com.by.im.message.ImWantGiftMessage;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import dao.DatabaseManager;
import dao.UserDataEntity;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class PrivateChatFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aTextIsRecordedThenSentOverImAndAContactWarningAddsATip() throws Exception {
        server.logIn("13800000082");
        String peer = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("tengxuncode");
        logInAsApp(server, "13800000081", 0);

        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("chatId", peer).putExtra("chatName", "B")).setup().get();
        ServerRule.awaitHttp();
        ChatView chatView = (ChatView) activity.getSupportFragmentManager().getFragments().get(0).getView();

        chatView.getInputLayout().getInputText().setText("加我微信聊");
        chatView.getInputLayout().mSendTextButton.performClick();
        ServerRule.awaitHttp();

        List<String> sent = history(peer);
        assertEquals("加我微信聊", sent.get(0));
        assertTrue(sent.get(1), sent.get(1).contains("请勿在聊天中交换联系方式"));
        assertEquals("", chatView.getInputLayout().getInputText().getText().toString());
    }

    @Test
    public void aMaleSenderEntersIntimateModeOnceAndGetsAPickUpLineAtTheSecondMessage() throws Exception {
        server.logIn("13800000085");
        String peer = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("tengxuncode");
        logInAsApp(server, "13800000084", 1);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("chatId", peer).putExtra("chatName", "B")).setup().get();
        ServerRule.awaitHttp();
        ChatView chatView = (ChatView) activity.getSupportFragmentManager().getFragments().get(0).getView();

        for (String text : new String[]{"你好", "在吗"}) {
            Thread.sleep(1000);
            chatView.getInputLayout().getInputText().setText(text);
            chatView.getInputLayout().mSendTextButton.performClick();
            ServerRule.awaitHttp();
        }

        String all = history(peer).toString();
        assertEquals(all, 1, all.split("已经进入亲密聊天模式", -1).length - 1);
        assertTrue(all, all.contains("Custom_pick_up"));
        assertTrue(all, all.contains("你好") && all.contains("在吗"));
    }

    @Test
    public void aVoiceCallChosenInTheCallDialogStartsOnceTheStatusAndBalanceAllowIt() throws Exception {
        server.logIn("13800000087");
        String peer = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("tengxuncode");
        logInAsApp(server, "13800000086", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("chatId", peer).putExtra("chatName", "B")).setup().get();
        ServerRule.awaitHttp();
        ChatView chatView = (ChatView) activity.getSupportFragmentManager().getFragments().get(0).getView();

        Thread.sleep(1000);
        chatView.btn_call.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ServerRule.awaitHttp();

        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGiftTheSenderCannotAffordIsRefusedWithTheServersMessageAndNotSent() throws Exception {
        server.logIn("13800000089");
        JSONObject peer = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data");
        logInAsApp(server, "13800000088", 1);
        Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatId", peer.getString("tengxuncode"))
                .putExtra("chatName", "B")).setup();
        ServerRule.awaitHttp();

        ImWantGiftMessage gift = new Gson().fromJson("{\"giftsId\":\"1\",\"giftsName\":\"心动\",\"giftsPrice\":\"10\"}", ImWantGiftMessage.class);
        EventBus.getDefault().post(new MessageSendGiftsEven(gift, peer.getString("id")));
        ServerRule.awaitHttp();

        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertFalse(history(peer.getString("tengxuncode")).toString().contains("giftsId"));
    }

    /** What the app holds after logging in: the profile, the local user row and the IM login. */
    static void logInAsApp(ServerRule server, String phone, int sex) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.logIn(phone);
        JSONObject profile = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data");
        JSONObject user = new JSONObject();
        for (String key : new String[]{"id", "nick", "tengxuncode"}) user.put(key, profile.get(key));
        user.put("sex", sex);
        UserInfoStore.saveUserInfoJson(context, new JSONObject().put("data", user).toString());
        UserDataEntity row = new UserDataEntity();
        row.setStates(1);
        row.setSex(sex);
        DatabaseManager.getInstance(context, "USER_DATA_BEAN").getDao().insert(row);
        IMManager.setup(context);
        ServerRule.awaitHttp();
    }

    /** The texts of the chat with peer as the IM stand-in stores them, oldest first (custom messages as their JSON). */
    static List<String> history(String peer) {
        List<String> texts = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (int i = messages.size() - 1; i >= 0; i--) {
                    V2TIMMessage m = messages.get(i);
                    texts.add(m.getTextElem() != null ? m.getTextElem().getText() : new String(m.getCustomElem().getData(), StandardCharsets.UTF_8));
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return texts;
    }
}

/*
 * Runs Robolectric tests of the one-to-one chat screen, ChatActivity with its PrivateChatFragment,
 * against ServerRule's server and the IM SDK. A typical test registers the peer with peer(),
 * switches the app to the acting user with logInAsApp, and opens the chat with open(). It then
 * acts on ChatView widgets and checks the IM history returned by history(), server state, toasts
 * or dialogs. Messages from the other side are injected with imSend before the app logs in. open()
 * stores the activity and fragment in fields for tests that reach child fragments or dialogs, and
 * startSdksAndForgetEarlierChats runs before each test. logInAsApp and history are static and
 * package-visible, and the group chat tests reuse them.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.message.ImRedPackMessage;
import com.chengz.czapp.R;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import com.by.im.IMManager;
import com.by.im.event.MessageSendGiftsEven;
import com.by.im.message.ImWantGiftMessage;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.zone.ZbSMZoneActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.PickUpBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dao.DatabaseManager;
import dao.UserDataEntity;
import imhelper.ConversationLoader;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class PrivateChatFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aTextIsRecordedThenSentOverImAndAContactWarningAddsATip() throws Exception {
        // The peer logs in on the server first, only to read its IM id (tengxuncode); the app user
        // logs in after it.
        server.logIn("13800000082");
        String peer = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("tengxuncode");
        logInAsApp(server, "13800000081", 0);

        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("chatId", peer).putExtra("chatName", "B")).setup().get();
        ServerRule.awaitHttp();
        ChatView chatView = (ChatView) activity.getSupportFragmentManager().getFragments().get(0).getView();

        // The text contains a contact request, which should make the chat add a warning tip after
        // sending.
        chatView.getInputLayout().getInputText().setText("加我微信聊");
        chatView.getInputLayout().mSendTextButton.performClick();
        ServerRule.awaitHttp();

        List<String> sent = history(peer);
        // history() returns the oldest message first. Index 0 is therefore the typed text and
        // index 1 the tip added after it.
        assertEquals("加我微信聊", sent.get(0));
        assertTrue(sent.get(1), sent.get(1).contains("请勿在聊天中交换联系方式"));
        assertEquals("", chatView.getInputLayout().getInputText().getText().toString());
    }

    @Test
    public void aMaleSenderEntersIntimateModeOnceAndGetsAPickUpLineAtTheSecondMessage() throws Exception {
        server.logIn("13800000085");
        String peer = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("tengxuncode");
        // Sex 1 is stored for the sender; the intimate-mode and pick-up behaviour checked below
        // depends on it.
        logInAsApp(server, "13800000084", 1);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("chatId", peer).putExtra("chatName", "B")).setup().get();
        ServerRule.awaitHttp();
        ChatView chatView = (ChatView) activity.getSupportFragmentManager().getFragments().get(0).getView();

        for (String text : new String[]{"你好", "在吗"}) {
            // Each send is preceded by a one-second real wait, and awaitHttp follows each click.
            Thread.sleep(1000);
            chatView.getInputLayout().getInputText().setText(text);
            chatView.getInputLayout().mSendTextButton.performClick();
            ServerRule.awaitHttp();
        }

        String all = history(peer).toString();
        // split with limit -1 keeps trailing empty pieces, so n occurrences give n + 1 pieces. A
        // single occurrence gives 2 pieces, and 2 − 1 = 1 is asserted.
        assertEquals(all, 1, all.split("已经进入亲密聊天模式", -1).length - 1);
        assertTrue(all, all.contains("Custom_pick_up"));
        assertTrue(all, all.contains("你好") && all.contains("在吗"));
    }

    @Test
    public void aVoiceCallChosenInTheCallDialogStartsOnceTheStatusAndBalanceAllowIt() throws Exception {
        server.logIn("13800000087");
        String peer = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("tengxuncode");
        logInAsApp(server, "13800000086", 1);
        // RECORD_AUDIO is granted up front, so the voice call path proceeds without asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("chatId", peer).putExtra("chatName", "B")).setup().get();
        ServerRule.awaitHttp();
        ChatView chatView = (ChatView) activity.getSupportFragmentManager().getFragments().get(0).getView();

        Thread.sleep(1000);
        chatView.btn_call.performClick();
        // Item 0 of the call dialog is chosen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ServerRule.awaitHttp();

        // The toast text is the last outcome the test can observe from the call path.
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGiftTheSenderCannotAffordIsRefusedWithTheServersMessageAndNotSent() throws Exception {
        server.logIn("13800000089");
        // The peer's full profile is kept, since both its server id and its IM id are needed
        // below.
        JSONObject peer = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data");
        logInAsApp(server, "13800000088", 1);
        Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatId", peer.getString("tengxuncode"))
                .putExtra("chatName", "B")).setup();
        ServerRule.awaitHttp();

        // Gson builds the gift message with id 1 and price 10. The sender's balance is never set
        // in this test.
        ImWantGiftMessage gift = new Gson().fromJson("{\"giftsId\":\"1\",\"giftsName\":\"心动\",\"giftsPrice\":\"10\"}", ImWantGiftMessage.class);
        // The gift request is posted on the default EventBus; the chat opened above must be
        // subscribed to handle it. The payload pairs the gift with the peer's server id.
        EventBus.getDefault().post(new MessageSendGiftsEven(gift, peer.getString("id")));
        ServerRule.awaitHttp();

        // The server's refusal text reaches the user as a toast.
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        // No message containing giftsId reached the IM history, so the refused gift was not sent.
        assertFalse(history(peer.getString("tengxuncode")).toString().contains("giftsId"));
    }

    @Test
    public void openingAChatShowsThePeersCardUnderItsRemarkAndItsOnlineState() throws Exception {
        // peer() leaves the server session on the peer, so logInAsApp must follow before any
        // request made as the user.
        JSONObject peer = peer("13800000091");
        logInAsApp(server, "13800000090", 1);
        // The remark is saved as the logged-in user for the peer's id, before the chat is opened.
        server.post(BaseNetWorkAllApi.APP_REMARK, "userid", peer.getString("id"), "content", "老同学");

        ChatView chatView = open(peer);

        // The card in the chat's custom view shows the remark instead of the peer's nick.
        assertEquals("老同学", ((TextView) chatView.getCustomView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, chatView.getTitleBar().tv_state.getVisibility());
        assertEquals("在线", chatView.getTitleBar().tv_state.getText().toString());
    }

    @Test
    public void aTappedCommonPhraseIsSentAndOnlyOwnPhrasesCanBeDeleted() throws Exception {
        JSONObject peer = peer("13800000093");
        logInAsApp(server, "13800000092", 1);
        // The user's own phrase is added on the server, so it appears next to the default phrases
        // in rvShortMsg.
        server.post(BaseNetWorkAllApi.APP_EXPRESSIONSADD, "content", "今晚有空吗");
        ChatView chatView = open(peer);

        Thread.sleep(1000);
        row(chatView.rvShortMsg, "今晚有空吗").performClick();
        ServerRule.awaitHttp();
        assertTrue(history(peer.getString("tengxuncode")).contains("今晚有空吗"));

        // "在忙什么呢？" is one of the default phrases, and a long press on it only gives a toast.
        row(chatView.rvShortMsg, "在忙什么呢？").performLongClick();
        assertEquals("不可以删除默认句子奥", ShadowToast.getTextOfLatestToast());
        row(chatView.rvShortMsg, "今晚有空吗").performLongClick();
        // The confirm dialog is read from a static field of PrivateChatFragment; tv_payBuy is its
        // confirm button.
        PrivateChatFragment.confirmDialog.findViewById(R.id.tv_payBuy).performClick();
        ServerRule.awaitHttp();
        // The phrase list is queried with sex 1 to match the stored user, to check that only the
        // own phrase was removed.
        String phrases = server.post(BaseNetWorkAllApi.APP_EXPRESSIONSLIST, "sex", "1").toString();
        assertFalse(phrases.contains("今晚有空吗"));
        assertTrue(phrases.contains("在忙什么呢？"));
        // row() lays out again before searching, so null here means the reloaded list no longer
        // has the deleted phrase.
        assertEquals(null, row(chatView.rvShortMsg, "今晚有空吗"));
    }

    @Test
    public void anApprovedCustomStickerFromThePanelIsSentAsACustomImage() throws Exception {
        JSONObject peer = peer("13800000095");
        logInAsApp(server, "13800000094", 1);
        server.post(BaseNetWorkAllApi.EXPRESSION_ADD, "url", "http://127.0.0.1/s.gif", "type", "2", "width", "80", "height", "80");
        ChatView chatView = open(peer);

        Thread.sleep(1000);
        // ivCommonWords opens the sticker panel; the grid is the first child of the fragment's
        // customImageView.
        chatView.ivCommonWords.performClick();
        ServerRule.awaitHttp();
        RecyclerView grid = (RecyclerView) fragment.customImageView.getChildAt(0);
        layout(grid);
        // Position 1 holds the sticker added on the server above.
        grid.getChildAt(1).performClick();
        ServerRule.awaitHttp();

        assertTrue(sent(peer, "Custom_Emoji_Message", "http://127.0.0.1/s.gif"));
    }

    @Test
    public void aWomanSendsAWishGiftAsACrazyAdventureMessage() throws Exception {
        JSONObject peer = peer("13800000097");
        // With sex 2 and the WOMAN fields, iv_want_gift opens the wish dialog instead of starting
        // the red pack screen.
        String myId = logInAsApp(server, "13800000096", 2, WOMAN).getString("id");
        ChatView chatView = open(peer);

        Thread.sleep(1000);
        chatView.iv_want_gift.performClick();
        ServerRule.awaitHttp();
        // The wish dialog is a child fragment tagged "chat". Its gift list and text field are
        // found in its view.
        View dialog = fragment.getChildFragmentManager().findFragmentByTag("chat").getView();
        RecyclerView gifts = dialog.findViewById(R.id.rv_gift);
        layout(gifts);
        gifts.getChildAt(1).performClick();
        ((TextView) dialog.findViewById(R.id.et_text)).setText("想要一束花");
        dialog.findViewById(R.id.tv_send).performClick();
        ServerRule.awaitHttp();

        // the wisher's id goes along: the one who unlocks it sends the gift to that user
        assertTrue(sent(peer, "im_crazy_adventure", "想要一束花", "玫瑰", "\"userId\":\"" + myId + "\""));
    }

    @Test
    public void aManCreatesARedPackFromTheChatAndItIsSentAsARedPackMessage() throws Exception {
        JSONObject peer = peer("13800000099");
        logInAsApp(server, "13800000098", 1);
        ChatView chatView = open(peer);

        Thread.sleep(1000);
        // For sex 1, the same iv_want_gift button starts CreateRedPackActivity for a result.
        chatView.iv_want_gift.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CreateRedPackActivity.class.getName(), started.getComponent().getClassName());
        // A made-up result with redId 77, selectType 2 and a content text stands for a finished
        // red pack screen. The chat turns it into a message.
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("redId", "77").putExtra("selectType", 2).putExtra("content", "恭喜发财"));
        ServerRule.awaitHttp();

        // The rid from the result is expected inside the message JSON as "rid":"77".
        assertTrue(sent(peer, "im_red_pack", "\"rid\":\"77\"", "恭喜发财"));
    }

    @Test
    public void aPhotoExchangeFromTheMorePanelUploadsTheShotAndSendsIt() throws Exception {
        JSONObject peer = peer("13800000101");
        logInAsApp(server, "13800000100", 1);
        // CAMERA is granted, so tapping the photo area goes straight to the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChatView chatView = open(peer);

        Thread.sleep(1000);
        chatView.ivCommonMore.performClick();
        // The more panel's entries are in the fragment's customMoreView, and they are laid out
        // before the labelled row is searched.
        RecyclerView items = fragment.customMoreView.findViewById(R.id.recycler_view);
        layout(items);
        Thread.sleep(1000);
        row(items, "拍照交换").performClick();
        // photoDialog is the fragment's dialog shown by the "拍照交换" entry. Its binding exposes the
        // photo, text and confirm views.
        fragment.photoDialog.getBinding().ivPhoto.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera result points at a real PNG written by png(), so the upload has a readable
        // file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        fragment.photoDialog.getBinding().etContent.setText("换张照片吧");
        fragment.photoDialog.getBinding().tvConfirm.performClick();

        // The upload and the send take several rounds. Up to 20 awaitHttp calls are made, stopping
        // as soon as a message with the text appears.
        for (int i = 0; i < 20 && !sent(peer, "换张照片吧"); i++) ServerRule.awaitHttp();
        // "/upload/" checks that the message carries the uploaded file's server URL, not the local
        // path.
        assertTrue(sent(peer, "app:custom_exchangepicture", "换张照片吧", "/upload/"));
    }

    @Test
    public void aReceivedPhotoExchangeIsAnsweredWithAShotAndItsCardTurnsAnswered() throws Exception {
        server.logIn("13800000120");
        // The user's IM id is read while logged in on the server, since imSend needs it as the
        // receiver.
        String myIm = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("tengxuncode");
        JSONObject peer = peer("13800000121");
        // The peer's app is mimicked by sending the exchange request from the peer's IM id to the
        // user.
        imSend(peer.getString("tengxuncode"), myIm, "{\"businessID\":\"app:custom_exchangepicture\",\"content\":\"看看你在干嘛\","
                + "\"sendExchangeUrl\":\"http://127.0.0.1/a.png\",\"isReal\":1}", "chat-exchange");
        logInAsApp(server, "13800000120", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChatView chatView = open(peer);

        RecyclerView list = chatView.findViewById(R.id.chat_message_layout);
        // The row with the request's text holds the "拍照回应" action that starts the camera.
        withText(row(list, "看看你在干嘛"), "拍照回应").performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        // Polls until the action is no longer visible, for at most 20 rounds, because the answer
        // needs an upload and a send.
        for (int i = 0; i < 20 && showsAction(row(list, "看看你在干嘛"), "拍照回应"); i++) ServerRule.awaitHttp();

        assertNotNull(row(list, "看看你在干嘛"));
        // The row is still present, but its "拍照回应" action is no longer shown.
        assertFalse(showsAction(row(list, "看看你在干嘛"), "拍照回应"));
    }

    @Test
    public void aManOpensAccompanyByPayingThePeersAccompanyGiftOnceHeCanAffordIt() throws Exception {
        JSONObject peer = peer("13800000103"), me = logInAsApp(server, "13800000102", 1);
        String myId = me.getString("id");
        ChatView chatView = open(peer);

        // With no diamonds, the flow ends in a recharge dialog rather than a gift confirmation.
        accompany(chatView);
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertTrue(recharge.isShowing());
        assertNull(recharge.findViewById(R.id.tv_gift_confirm));

        set(myId, "diamonds", 600);
        accompany(chatView);
        // The balance falls from 600 to 580, so opening accompany costs 20 diamonds.
        assertEquals(580, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));

        // the open accompany is the pair's private zone: the card offers it and iv_zone enters it
        assertTrue(chatView.getCustomView().findViewById(R.id.tv_enter_zone).isShown());
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        Thread.sleep(1000);
        // One real second passes before iv_zone is tapped, as before other timed taps in this
        // class.
        chatView.iv_zone.performClick();
        ServerRule.awaitHttp();
        // The started-activity queue was drained just above, so the next started activity is the
        // one launched by iv_zone.
        Intent zoneIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZbSMZoneActivity.class.getName(), zoneIntent.getComponent().getClassName());

        // the zone reads the pair by the peer's IM id: 陪伴值 and 连续打卡天数 shown, 打卡 counted
        ZbSMZoneActivity zone = Robolectric.buildActivity(ZbSMZoneActivity.class, zoneIntent).setup().get();
        ServerRule.awaitHttp();
        TextView value = zone.findViewById(R.id.tv_companion_value), days = zone.findViewById(R.id.tv_clock_in_days);
        // Before any clock-in, the zone shows a companion value of 0 and 0 days.
        assertEquals("陪伴值: 0", value.getText().toString());
        assertEquals("连续打卡天数：0天", days.getText().toString());
        zone.findViewById(R.id.tv_clock_in).performClick();
        ServerRule.awaitHttp();
        // One clock-in raises the value from 0 to 10 and starts a streak of 1 day.
        assertEquals("陪伴值: 10", value.getText().toString());
        assertEquals("连续打卡天数：1天", days.getText().toString());
        assertEquals("陪伴时间1天", ((TextView) zone.findViewById(R.id.tv_companion_time)).getText().toString());

        // one zone for the pair: she sees his clock-in and adds her own
        logInAsApp(server, "13800000103", 2);
        // The woman's zone is opened by the man's IM id under "im_target_id", the same pair seen
        // from the other side.
        zone = Robolectric.buildActivity(ZbSMZoneActivity.class, new Intent().putExtra("im_target_id", me.getString("tengxuncode"))).setup().get();
        ServerRule.awaitHttp();
        value = zone.findViewById(R.id.tv_companion_value);
        // She sees the 10 from his clock-in; her own adds another 10, making 20. The streak stays
        // at 1 day because both clock in on the same day.
        assertEquals("陪伴值: 10", value.getText().toString());
        zone.findViewById(R.id.tv_clock_in).performClick();
        ServerRule.awaitHttp();
        assertEquals("陪伴值: 20", value.getText().toString());
        assertEquals("连续打卡天数：1天", ((TextView) zone.findViewById(R.id.tv_clock_in_days)).getText().toString());
    }

    @Test
    public void aWomanAnswersTheAccompanyPromptWithAZoneInvitation() throws Exception {
        JSONObject peer = peer("13800000119");
        logInAsApp(server, "13800000118", 2, WOMAN);
        ChatView chatView = open(peer);

        Thread.sleep(1000);
        // Her sex is 2 with the WOMAN fields, and the same iv_zone tap leads to a prompt about
        // answering him.
        chatView.iv_zone.performClick();
        ServerRule.awaitHttp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), "他想认识你，回复一下吧"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        ServerRule.awaitHttp();

        // Confirming sends a zone invitation message that names the gift "玫瑰".
        assertTrue(sent(peer, "custom_invite_zone", "玫瑰"));
    }

    /** 陪伴: the prompt with the configured text, then the peer's accompany gift confirmed. */
    private void accompany(ChatView chatView) throws Exception {
        // Each call taps iv_zone afresh, so the test can run it twice, before and after the
        // balance changes.
        Thread.sleep(1000);
        chatView.iv_zone.performClick();
        ServerRule.awaitHttp();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt must carry the configured waiting text before it is confirmed.
        assertNotNull(withText(prompt.getWindow().getDecorView(), "她正在等你，送份礼物开启陪伴吧"));
        prompt.findViewById(R.id.tv_confirm).performClick();
        ServerRule.awaitHttp();
        // The gift confirmation is the latest dialog after the prompt. A short balance turns this
        // click into a further dialog, which the caller reads as the latest.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gift_confirm).performClick();
        ServerRule.awaitHttp();
    }

    @Test
    public void aCircleOwnerInvitesThePeerToTheirMiniCircle() throws Exception {
        JSONObject peer = peer("13800000105");
        // The extra pairs put the user's mini circle id, name and head image into the stored
        // profile. Only then is ivCircle shown.
        logInAsApp(server, "13800000104", 1, "minGroupId", "12", "minGroupName", "夜跑小圈", "groupHeads", "http://127.0.0.1/c.png");
        ChatView chatView = open(peer);

        assertEquals(View.VISIBLE, chatView.ivCircle.getVisibility());
        Thread.sleep(1000);
        chatView.ivCircle.performClick();
        ServerRule.awaitHttp();

        // The invitation carries the circle's name and its id, as "circleId":"12" in the message
        // JSON.
        assertTrue(sent(peer, "custom_mini_circle", "夜跑小圈", "\"circleId\":\"12\""));
    }

    @Test
    public void aReceivedVoiceRedPackIsShownAndOpeningItStartsTheRecording() throws Exception {
        server.logIn("13800000106");
        String myIm = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("tengxuncode");
        // logIn returns the login response, whose user.id is the server id used to set the
        // sender's diamonds.
        JSONObject sender = server.logIn("13800000107");
        set(sender.getJSONObject("user").getInt("id"), "diamonds", 600);
        JSONObject peer = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data");
        // The server sends a red pack with playType 2, and the message built below carries the
        // same rid.
        String redId = server.post(BaseNetWorkAllApi.RED_PACK_SEND, "giftId", "3", "playType", "2", "content", "唱首歌").getString("data");
        ImRedPackMessage pack = new ImRedPackMessage();
        pack.setContent("唱首歌");
        pack.setPlayType(2);
        pack.setRid(redId);
        // Gson serializes the message object, so the custom data is exactly its JSON form.
        String json = new Gson().toJson(pack);
        imSend(peer.getString("tengxuncode"), myIm, json, "red_pack");
        logInAsApp(server, "13800000106", 2);
        // RECORD_AUDIO is granted, since opening this pack starts a recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatView chatView = open(peer);

        RecyclerView list = chatView.findViewById(R.id.chat_message_layout);
        // Clicking "查看" on the row should show the recording dialog, found afterwards by its
        // fragment tag.
        withText(row(list, "唱首歌"), "查看").performClick();
        ServerRule.awaitHttp();

        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("RecordAudioCenterDialogFragment"));
    }

    @Test
    public void theSenderAcceptsAnAdventureTaskAndTheDoerGetsTheRedPack() throws Exception {
        JSONObject doer = peer("13800000117");
        JSONObject me = server.logIn("13800000116");
        set(me.getJSONObject("user").getInt("id"), "diamonds", 600);
        String myIm = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("tengxuncode");
        // The user sends a playType 4 pack as the task's reward, after its balance was set to 600.
        String redId = server.post(BaseNetWorkAllApi.RED_PACK_SEND, "giftId", "3", "playType", "4", "content", "拍张自拍").getString("data");
        server.logIn("13800000117");
        // The doer submits a selfie to the pack. The id of the first entry in redPacketsMediaList
        // becomes the task id in the message.
        JSONObject media = server.post(BaseNetWorkAllApi.RED_PACK_SUBMIT_MEDIA, "packetsId", redId, "img", "http://127.0.0.1/selfie.png").getJSONObject("data");
        imSend(doer.getString("tengxuncode"), myIm, "{\"businessID\":\"im_crazy_adventure_man\",\"redPackId\":\"" + redId + "\",\"taskId\":"
                + media.getJSONArray("redPacketsMediaList").getJSONObject(0).getInt("id") + ",\"type\":4,\"resourceUrl\":\"http://127.0.0.1/selfie.png\"}", "chat-adventure-task");
        logInAsApp(server, "13800000116", 1);
        ChatView chatView = open(doer);

        RecyclerView list = chatView.findViewById(R.id.chat_message_layout);
        // Agreeing should send a verdict message, relabel the card's action as "已同意" and let the
        // doer receive one share.
        withText(row(list, "冒险任务"), "同意").performClick();
        ServerRule.awaitHttp();

        assertTrue(sent(doer, "同意了", "的图片，判定为合格"));
        assertNotNull(withText(row(list, "冒险任务"), "已同意"));
        // receiveNum 1 shows that one share of the pack went to the doer.
        assertEquals(1, server.post(BaseNetWorkAllApi.RED_PACK_DETAIL, "packetsId", redId).getJSONObject("data").getInt("receiveNum"));
    }

    @Test
    public void aGiftChosenInTheGiftPanelIsPaidAndSentAsAGiftMessage() throws Exception {
        JSONObject peer = peer("13800000109");
        set(server.logIn("13800000108").getJSONObject("user").getInt("id"), "diamonds", 100);
        // The balance of 100 is set before the app login, since only the server store is changed.
        logInAsApp(server, "13800000108", 1);
        ChatView chatView = open(peer);

        Thread.sleep(1000);
        chatView.btn_gift.performClick();
        ServerRule.awaitHttp();
        View dialog = fragment.getChildFragmentManager().findFragmentByTag("chat").getView();
        // The dialog's whole view is laid out, so the first page of viewpager_Gift has its rows.
        layout(dialog);
        row((RecyclerView) ((ViewGroup) dialog.findViewById(R.id.viewpager_Gift)).getChildAt(0), "玫瑰").performClick();
        dialog.findViewById(R.id.tv_sendFigt).performClick();
        ServerRule.awaitHttp();

        assertTrue(sent(peer, "send_gift_qy", "玫瑰"));
        // The balance goes from 100 to 80, so the rose gift cost 20.
        assertEquals(80, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));
    }

    @Test
    public void aManUnlocksAReceivedWishByPayingItsGiftToTheWisher() throws Exception {
        server.logIn("13800000110");
        String myIm = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("tengxuncode");
        JSONObject wisher = peer("13800000111");
        // The wish asks for gift 2 at price 20 and names the wisher's server id, so the unlocking
        // gift goes to that user.
        String wish = "{\"businessID\":\"im_crazy_adventure\",\"giftsId\":\"2\",\"giftsName\":\"玫瑰\",\"giftsPrice\":\"20\","
                + "\"text\":\"陪我看电影\",\"userId\":\"" + wisher.getString("id") + "\"}";
        imSend(wisher.getString("tengxuncode"), myIm, wish, "chat-crazy-adventure");
        set(server.logIn("13800000110").getJSONObject("user").getInt("id"), "diamonds", 100);
        logInAsApp(server, "13800000110", 1);
        ChatView chatView = open(wisher);

        RecyclerView list = chatView.findViewById(R.id.chat_message_layout);
        withText(row(list, "陪我看电影"), "送礼解锁").performClick();
        // The unlock opens a confirm dialog, and its tv_confirm pays for the gift.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ServerRule.awaitHttp();

        assertTrue(sent(wisher, "send_gift_qy", "玫瑰"));
        assertEquals(80, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));
        // After paying, the row's "送礼解锁" action is no longer shown.
        assertFalse(showsAction(row(list, "陪我看电影"), "送礼解锁"));
    }

    @Test
    public void aPickUpLineCardSendsItsLineWhenTapped() throws Exception {
        JSONObject peer = peer("13800000113");
        logInAsApp(server, "13800000112", 1);
        ChatView chatView = open(peer);
        PickUpBean line = new PickUpBean();
        line.content = "今晚的月亮好圆";
        // The pick-up card is sent through ChatActivity's static chatPresenter, which belongs to
        // the chat opened just above.
        ConversationLoader.sendPickUp(null, ChatActivity.chatPresenter, line);
        ServerRule.awaitHttp();

        RecyclerView list = chatView.findViewById(R.id.chat_message_layout);
        Thread.sleep(1000);
        // The card's "发送" action should send the line as a plain message.
        withText(row(list, "今晚的月亮好圆"), "发送").performClick();
        ServerRule.awaitHttp();

        assertTrue(history(peer.getString("tengxuncode")).contains("今晚的月亮好圆"));
    }

    @Test
    public void anUnpaidTextFeeOpensRechargeAndATextToADeletedAccountIsBlocked() throws Exception {
        JSONObject peer = peer("13800000115");
        set(logInAsApp(server, "13800000114", 1).getString("id"), "sex", 1);
        set(peer.getString("id"), "messagePrice", "10");
        // The peer's messagePrice of 10 applies to texts sent to them, and the user holds no
        // diamonds at this point.
        ChatView chatView = open(peer);

        Thread.sleep(1000);
        chatView.getInputLayout().getInputText().setText("周末去爬山吗");
        chatView.getInputLayout().mSendTextButton.performClick();
        ServerRule.awaitHttp();
        // An unpaid text opens a dialog (the recharge one) instead of sending.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(history(peer.getString("tengxuncode")).contains("周末去爬山吗"));

        set(peer.getString("id"), "_deleted", 1);
        Thread.sleep(1000);
        // The text from the first try is still in the input, so the same message is tried again,
        // now against a deleted account.
        chatView.getInputLayout().mSendTextButton.performClick();
        ServerRule.awaitHttp();
        assertEquals("对方账号已注销，无法发送消息", ShadowToast.getTextOfLatestToast());
        assertFalse(history(peer.getString("tengxuncode")).contains("周末去爬山吗"));
    }

    /**
     * The SDKs start as after agreeing to the privacy terms (the chat's custom messages are registered there). The IM stand-in
     * keeps its users' chats for the whole run, and the server hands out the same ids in every test.
     */
    @Before
    public void startSdksAndForgetEarlierChats() throws Exception {
        // The SDK's history, conversation and friend maps are static, so they outlive each test
        // instance.
        BaseAppLication.getApp().initThirdPartySdks();
        for (String name : new String[]{"history", "conversations", "friends"}) {
            // Reflection reaches the private static fields, and get(null) works because they are
            // static. Clearing them keeps earlier tests' messages out of history().
            Field field = V2TIMManager.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
    }

    /** A woman's profile complete enough for the chat's actions (avatar, video wall, one-key greeting). */
    private static final Object[] WOMAN = {"pic", "http://127.0.0.1/p.png", "video", "http://127.0.0.1/v.mp4", "videostate", 1, "oneChatstate", 1};
    /**
     * The chat last opened by open(); tests use it for started intents and results.
     */
    private ChatActivity activity;
    /**
     * The fragment of the chat last opened. Tests reach its child fragments, dialogs and panels
     * through it.
     */
    private PrivateChatFragment fragment;

    private JSONObject peer(String phone) throws Exception {
        // Leaves the server logged in as this phone, so the next request must log in as someone
        // else first.
        server.logIn(phone);
        return server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data");
    }

    private ChatView open(JSONObject peer) throws Exception {
        // The "chatName" extra is always "B"; only the peer's IM id selects the conversation.
        activity = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("chatId", peer.getString("tengxuncode")).putExtra("chatName", "B")).setup().get();
        ServerRule.awaitHttp();
        // The first fragment of a private chat is cast to PrivateChatFragment; its view is the
        // ChatView returned.
        fragment = (PrivateChatFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return (ChatView) fragment.getView();
    }

    /** Whether one message of the chat with peer holds all parts. */
    private static boolean sent(JSONObject peer, String... parts) throws Exception {
        // A message matches only when it contains every part. For example, parts ("im_red_pack",
        // "恭喜发财") need both in one message. With no parts, any message matches.
        for (String message : history(peer.getString("tengxuncode"))) {
            boolean all = true;
            for (String part : parts) all &= message.contains(part);
            if (all) return true;
        }
        return false;
    }

    /** Sends a custom message from one IM user to another through the IM stand-in, as the other's app would. */
    private static void imSend(String from, String to, String json, String description) {
        // Leaves the IM SDK logged in as from, so callers switch the app back afterwards with
        // logInAsApp.
        V2TIMManager.getInstance().login(from, "", new V2TIMCallback() {
            public void onSuccess() {
            }

            public void onError(int code, String desc) {
            }
        });
        // The receiver is to and the group is null, so the message goes into the one-to-one chat
        // between from and to.
        V2TIMManager.getMessageManager().sendMessage(ChatMessageBuilder.buildCustomMessage(json, description, json.getBytes()).getV2TIMMessage(), to, null,
                new V2TIMValueCallback<V2TIMMessage>() {
                    public void onSuccess(V2TIMMessage message) {
                    }

                    public void onError(int code, String desc) {
                    }
                });
    }

    private static void layout(View view) {
        // A fixed 1080 by 1920 exact size gives lists a full-screen layout, so their visible rows
        // are created.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The item of list that shows text, after a layout pass. */
    private static View row(RecyclerView list, String text) {
        // Only rows the layout has created are searched, so an item beyond the laid-out height
        // yields null.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        return null;
    }

    private static boolean showsAction(View row, String label) {
        View action = withText(row, label);
        // Only the action's own visibility is checked, not that of its parents.
        return action != null && action.getVisibility() == View.VISIBLE;
    }

    private static View withText(View view, String text) {
        // Unlike the group tests' helper, this matches when the text is only contained, so "拍照回应"
        // is found inside a longer label.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private File png() throws Exception {
        // The file is written again on each call as shot.png in the app's cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 ARGB bitmap compressed as PNG at quality 100 gives a small but valid image
            // file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Sets a field of a user in the server's store, e.g. the wallet (there is no paid recharge in the stand-in). */
    private void set(Object userId, String key, Object value) throws Exception {
        // Concatenating with "" accepts both Integer and String ids; a non-numeric id makes
        // parseInt throw.
        server.user(Integer.parseInt("" + userId)).put(key, value);
    }

    /** What the app holds after logging in: the profile, the local user row and the IM login. */
    static JSONObject logInAsApp(ServerRule server, String phone, int sex, Object... extra) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.logIn(phone);
        // The full profile is fetched after the login, and the whole profile is what this method
        // returns.
        JSONObject profile = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data");
        JSONObject user = new JSONObject();
        // Only id, nick and tengxuncode are copied from the server; sex comes from the argument
        // instead.
        for (String key : new String[]{"id", "nick", "tengxuncode"}) user.put(key, profile.get(key));
        user.put("sex", sex);
        // The extra pairs are written after these fields, so an extra key can override any of
        // them.
        for (int i = 0; i < extra.length; i += 2) user.put((String) extra[i], extra[i + 1]);
        // The stored JSON is wrapped under "data", the same shape as the server's profile
        // response.
        UserInfoStore.saveUserInfoJson(context, new JSONObject().put("data", user).toString());
        UserDataEntity row = new UserDataEntity();
        row.setStates(1);
        row.setSex(sex);
        // The local user row with states 1 and the given sex is inserted into the USER_DATA_BEAN
        // database.
        DatabaseManager.getInstance(context, "USER_DATA_BEAN").getDao().insert(row);
        IMManager.setup(context);
        // Waits for the requests started by IMManager.setup before the caller continues.
        ServerRule.awaitHttp();
        return profile;
    }

    /** The texts of the chat with peer as the IM stand-in stores them, oldest first (custom messages as their JSON). */
    static List<String> history(String peer) {
        List<String> texts = new ArrayList<>();
        // Up to 20 messages of the one-to-one chat are asked for, starting from the newest.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // The SDK lists history newest first, so walking the list backwards yields the
                // oldest message first.
                for (int i = messages.size() - 1; i >= 0; i--) {
                    V2TIMMessage m = messages.get(i);
                    // A message without a text element is read as a custom one and decoded from
                    // UTF-8. Texts and custom JSON share one list.
                    texts.add(m.getTextElem() != null ? m.getTextElem().getText() : new String(m.getCustomElem().getData(), StandardCharsets.UTF_8));
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Idling the main looper runs any callback posted there, so the list is filled before it
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return texts;
    }
}

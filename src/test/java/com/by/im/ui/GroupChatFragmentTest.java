/*
 * Runs Robolectric tests of the group chat screen against the local server from ServerRule and the
 * IM SDK's message store. Each test logs in through the server and opens a GroupChatActivity with
 * chatType 2 and a group chatId. It then clicks through the chat's views and checks the outcome by
 * reading the group history back from V2TIMManager, or by querying the server. Every network step
 * is followed by ServerRule.awaitHttp before anything is read. The open helper keeps each activity
 * controller in `opened`, so closeChats can tear all of them down after every test.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class GroupChatFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * JUnit builds a fresh instance for each test method, so this list starts empty in every test
     * and holds only the chats that test opened.
     */
    private final List<ActivityController<GroupChatActivity>> opened = new ArrayList<>();

    /**
     * setup() drives the activity through create, start and resume with the given intent, so the
     * chat fragment exists and its view is attached when this returns.
     */
    private GroupChatActivity open(Intent intent) {
        opened.add(Robolectric.buildActivity(GroupChatActivity.class, intent).setup());
        // The controller just added is the last element, and its get() yields the activity
        // instance the test interacts with.
        return opened.get(opened.size() - 1).get();
    }

    /** Closes the chats, so that their fragments leave the event bus the whole run shares. */
    @After
    public void closeChats() {
        // Pause, stop and destroy run in the same order as the Android lifecycle, so each callback
        // fires as it would on a device.
        for (ActivityController<GroupChatActivity> chat : opened) chat.pause().stop().destroy();
    }

    @Test
    public void aTextTypedInTheGroupIsSentToTheGroup() throws Exception {
        // Sex 0 is passed; this test only checks that the text reaches the group.
        PrivateChatFragmentTest.logInAsApp(server, "13800000083", 0);
        GroupChatActivity activity = open(new Intent()
                .putExtra("chatType", 2).putExtra("chatId", "group_shop_1").putExtra("chatName", "店铺"));
        // Lets the requests the chat fires on startup finish before the view tree is read.
        ServerRule.awaitHttp();
        // The activity's first fragment is the chat fragment, and its root view is a ChatView; the
        // input layout is reached through that view.
        ChatView chatView = (ChatView) activity.getSupportFragmentManager().getFragments().get(0).getView();

        chatView.getInputLayout().getInputText().setText("大家好");
        chatView.getInputLayout().mSendTextButton.performClick();
        // Sending goes through the IM SDK; waiting here lets the send settle before the history is
        // queried.
        ServerRule.awaitHttp();

        List<String> texts = new ArrayList<>();
        // Asks for up to 10 messages of the group, with no message to start from. The callback
        // reads the text element of each message, so every message in this group is expected to be
        // a text.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("group_shop_1", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage m : messages) texts.add(m.getTextElem().getText());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The list is filled only inside onSuccess, so the wait must come before the assertion or
        // the list could still be empty.
        ServerRule.awaitHttp();
        // "[大家好]" is the toString of a one-element list, so this proves the group received exactly
        // the typed message and nothing else.
        assertEquals("[大家好]", texts.toString());
        // After a successful send, the input field is expected to be cleared.
        assertEquals("", chatView.getInputLayout().getInputText().getText().toString());
    }

    /** The owner (first phone) creates a shop, with a notice when given; the member joins it and opens its chat. */
    private GroupChatActivity openAsMember(JSONObject group, String notice) throws Exception {
        // The owner logs in on the server only; the app side is not switched to the owner.
        server.logIn("13800000088");
        // The server's data.id of the created shop is stored into the caller's JSONObject, so the
        // test can use it afterwards for server queries.
        group.put("id", server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "夜跑店铺").getJSONObject("data").getString("id"));
        // The notice is posted only when one is given. With null, the member's chat opens without
        // a notice popup.
        if (notice != null) server.post(BaseNetWorkAllApi.GROUP_NOTICE_UPDATE, "groupId", group.getString("id"), "noticeTitle", notice, "noticeContent", "八点公园门口");
        // The shop's short id is read from the owner's profile as societyShortId, since joining
        // goes by this id rather than by data.id.
        group.put("shortId", server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("societyShortId"));
        // From here on, the member is logged in both on the server and in the app.
        PrivateChatFragmentTest.logInAsApp(server, "13800000089", 0);
        server.post(BaseNetWorkAllApi.GROUP_APPLY_FREE, "shortId", group.getString("shortId"));
        // Stores the member's profile as fetched after joining. This replaces the profile that
        // logInAsApp saved before the member was in the shop.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        // The chat id is "group_" followed by the server's shop id; a shop with id 7, for example,
        // opens "group_7".
        GroupChatActivity activity = open(new Intent().putExtra("chatType", 2)
                .putExtra("chatId", "group_" + group.getString("id")).putExtra("chatName", "夜跑店铺"));
        ServerRule.awaitHttp();
        return activity;
    }

    @Test
    public void aNewNoticeIsShownToAMemberUntilConfirmed() throws Exception {
        JSONObject group = new JSONObject();
        openAsMember(group, "集合");
        // The notice popup is shown when the member's chat opens, so it is the latest dialog at
        // this point.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("集合", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        notice.findViewById(R.id.btn_confirm).performClick();
        ServerRule.awaitHttp();

        // After the confirm click, the server's group info is expected to report isUpNotice as 0.
        assertEquals(0, server.post(BaseNetWorkAllApi.GROUP_INFO, "shortId", group.getString("shortId")).getJSONObject("data").getInt("isUpNotice"));
    }

    @Test
    public void aMemberLeavesTheShopFromTheTitleMenu() throws Exception {
        JSONObject group = new JSONObject();
        GroupChatActivity activity = openAsMember(group, null);
        ((ChatView) activity.getSupportFragmentManager().getFragments().get(0).getView()).getTitleBar().getRightGroup().performClick();
        // Tapping the title bar's right group opens a menu dialog; its item list is the
        // recycler_view of the latest dialog.
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // A RecyclerView creates its item views only during layout, so an exact 1080 by 600
        // measure and layout are needed before getChildAt can return anything.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 600);
        // The item at position 1 must be the leave-shop entry before it is clicked.
        assertEquals("退出店铺", ((TextView) items.getChildAt(1).findViewById(R.id.tv_item)).getText().toString());
        items.getChildAt(1).performClick();
        ServerRule.awaitHttp();

        // Leaving closes the chat screen, so the activity is finishing.
        assertTrue(activity.isFinishing());
        // The server's member list holds only one user after the member leaves, which is the owner
        // who created the shop.
        assertEquals(1, server.post(BaseNetWorkAllApi.GROUP_MEMBERS, "groupId", group.getString("id")).getJSONArray("data").length());
    }

    /** Taps the more-panel entry at index, fills and submits the screen it opens (ids with values), hands its result back; returns what the group got. */
    private JSONObject viaMorePanel(String phone, int index, Class<? extends Activity> screen, int submit, Object... idValues) throws Exception {
        // Each caller passes its own phone, and that phone also names the group (e.g.
        // "group_13800000090"), so the histories of different tests never mix.
        PrivateChatFragmentTest.logInAsApp(server, phone, 0);
        // A balance of 100 diamonds covers the price of 30 entered by both callers.
        RedPackActivityTest.setDiamonds(server, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("id"), 100);
        GroupChatActivity activity = open(new Intent()
                .putExtra("chatType", 2).putExtra("chatId", "group_" + phone).putExtra("chatName", "店铺"));
        ServerRule.awaitHttp();
        ChatView chatView = (ChatView) activity.getSupportFragmentManager().getFragments().get(0).getView();
        // Opens the input's more panel. Its entries come from a RecyclerView that has no children
        // until it is measured and laid out.
        chatView.getInputLayout().more_btn_custom.performClick();
        RecyclerView panel = chatView.getInputLayout().findViewById(R.id.recycler_view);
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 600);
        panel.getChildAt(index).performClick();

        // Robolectric records the startActivityForResult call instead of launching the screen. The
        // recorded intent is reused to build the form, so the form sees the same extras the chat
        // sent.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity form = Robolectric.buildActivity(screen, request).setup().get();
        // idValues alternates view ids and texts. For example, (R.id.et_price, "30", R.id.et_num,
        // "3") fills et_price with 30 and et_num with 3. An odd count would run past the end of
        // the array.
        for (int i = 0; i < idValues.length; i += 2) ((EditText) form.findViewById((Integer) idValues[i])).setText((String) idValues[i + 1]);
        form.findViewById(submit).performClick();
        ServerRule.awaitHttp();
        // Hands the form's result code and data back to the chat activity, as the system would
        // when the form finishes. The chat then posts the resulting message.
        shadowOf(activity).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        ServerRule.awaitHttp();

        List<String> sent = new ArrayList<>();
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("group_" + phone, 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // Every message in this group is decoded as the UTF-8 bytes of a custom element,
                // so only custom messages are expected here.
                for (V2TIMMessage m : messages) sent.add(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        ServerRule.awaitHttp();
        // Only the first decoded message is returned. The caller expects exactly one message, and
        // an empty history would throw here.
        return new JSONObject(sent.get(0));
    }

    @Test
    public void aRedPackFromTheMorePanelIsPaidAndPostedToTheGroup() throws Exception {
        // Entry 2 of the more panel leads to RedPackActivity; 30 is entered as the price and 3 as
        // the number of shares.
        JSONObject pack = viaMorePanel("13800000090", 2, RedPackActivity.class, R.id.tv_send, R.id.et_price, "30", R.id.et_num, "3");
        assertEquals("group_redPacket", pack.getString("businessID"));
        assertEquals(server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("id"), pack.optString("userId"));
        // The red pack stored on the server, found by the rid in the posted message, must have the
        // 3 shares entered in the form.
        assertEquals(3, server.post(BaseNetWorkAllApi.RED_PACK_INFO, "packetsId", pack.getString("rid")).getJSONObject("data").getInt("num"));
    }

    @Test
    public void aBigAdventureFromTheMorePanelIsPaidAndPostedToTheGroup() throws Exception {
        // Entry 4 of the more panel leads to CreateGroupAdventureActivity; its content, price and
        // count are filled before tv_submit.
        JSONObject adventure = viaMorePanel("13800000098", 4, CreateGroupAdventureActivity.class, R.id.tv_submit,
                R.id.et_content, "唱首歌", R.id.et_price, "30", R.id.et_num, "3");
        assertEquals("im_red_pack", adventure.getString("businessID"));
        assertEquals("唱首歌", adventure.getString("content"));
        JSONObject stored = server.post(BaseNetWorkAllApi.RED_PACK_INFO, "packetsId", adventure.getString("rid")).getJSONObject("data");
        // The server stores this pack with packetsType 4. The group id is also recorded, taken
        // from the chat it came from.
        assertEquals(4, stored.getInt("packetsType"));
        assertEquals("group_13800000098", stored.getString("groupId"));
    }

    @Test
    public void aMemberOpensAGroupRedPackFromItsCardAndTakesAShare() throws Exception {
        BaseAppLication.getApp().initThirdPartySdks(); // registers the custom message cards, as after agreeing to the terms
        // The sender works directly against the server; the app side is switched to the member
        // only later, at the logInAsApp call.
        server.logIn("13800000096");
        JSONObject sender = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data");
        RedPackActivityTest.setDiamonds(server, sender.getInt("id"), 100);
        // The server creates a group red pack of type 3 with 2 shares and a price of 10, and
        // returns its id in data.
        String redId = server.post(BaseNetWorkAllApi.RED_PACK_SEND, "packetsType", "3", "num", "2", "price", "10",
                "content", "抢", "groupId", "group_shop_3").getString("data");
        // The card JSON carries the same rid, so opening the card leads back to this server
        // record.
        String json = "{\"businessID\":\"group_redPacket\",\"rid\":\"" + redId + "\",\"type\":3,\"content\":\"抢\"}";
        // Logging the IM SDK in as the sender makes the following message come from the sender,
        // not from the member.
        V2TIMManager.getInstance().login(sender.getString("tengxuncode"), "", new V2TIMCallback() {
            public void onSuccess() {
            }

            public void onError(int code, String desc) {
            }
        });
        // The receiver is null and the group id is given, so the custom message goes to
        // group_shop_3 rather than to a single user.
        V2TIMManager.getMessageManager().sendMessage(ChatMessageBuilder.buildCustomMessage(json, "group_redPacket", json.getBytes()).getV2TIMMessage(),
                null, "group_shop_3", new V2TIMValueCallback<V2TIMMessage>() {
                    public void onSuccess(V2TIMMessage message) {
                    }

                    public void onError(int code, String desc) {
                    }
                });
        PrivateChatFragmentTest.logInAsApp(server, "13800000097", 0);
        GroupChatActivity activity = open(new Intent()
                .putExtra("chatType", 2).putExtra("chatId", "group_shop_3").putExtra("chatName", "店铺"));
        ServerRule.awaitHttp();

        // The message list is given a full 1080 by 1920 layout so its rows are built and the
        // card's button can be found.
        View list = activity.findViewById(R.id.chat_message_layout);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // withText here needs an exact match, so only a view whose whole text is "打开" is clicked.
        withText(list, "打开").performClick();
        ServerRule.awaitHttp();

        // Opening the pack starts the detail screen. Its intent carries the RedPackInfoBean under
        // "data".
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedPackDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, ((RedPackInfoBean) detail.getSerializableExtra("data")).isGet()); // taken by this member
    }

    /** A member's avatar opens the popup, whose gift goes to the group; a custom sticker from the more panel goes too. */
    @Test
    public void aGiftFromAMembersAvatarAndACustomStickerArePostedToTheGroup() throws Exception {
        PrivateChatFragmentTest.logInAsApp(server, "13800000101", 0);
        // The first member's text gives the chat a message from another user, whose avatar appears
        // as the left_user_icon_view in the list.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("嗨"), null, "group_shop_5", new V2TIMValueCallback<V2TIMMessage>() {
            public void onSuccess(V2TIMMessage message) {
            }

            public void onError(int code, String desc) {
            }
        });
        PrivateChatFragmentTest.logInAsApp(server, "13800000102", 0);
        // 1000 diamonds are set for the second member before the gift is paid.
        RedPackActivityTest.setDiamonds(server, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("id"), 1000);
        // The sticker is registered on the server for this member beforehand, so it appears in the
        // sticker grid later.
        server.post(BaseNetWorkAllApi.EXPRESSION_ADD, "url", "http://127.0.0.1/g.gif", "type", "2", "width", "80", "height", "80");
        GroupChatActivity activity = open(new Intent().putExtra("chatType", 2).putExtra("chatId", "group_shop_5").putExtra("chatName", "店铺"));
        ServerRule.awaitHttp();
        GroupChatFragment fragment = (GroupChatFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ChatView chatView = (ChatView) fragment.getView();

        View list = activity.findViewById(R.id.chat_message_layout);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Real time is let pass with Thread.sleep around the avatar tap; awaitHttp alone is
        // followed by these waits here.
        Thread.sleep(600);
        list.findViewById(R.id.left_user_icon_view).performClick();
        ServerRule.awaitHttp();
        Thread.sleep(600);
        // The avatar tap shows a PopupWindow; its tv_give_gift entry opens the gift dialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_give_gift).performClick();
        // Idling the main looper runs the work posted by the tap, so the gift dialog fragment is
        // added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ServerRule.awaitHttp();
        // The gift dialog is a child fragment of the chat fragment, tagged "chat".
        GiftBottomDialog gifts = (GiftBottomDialog) fragment.getChildFragmentManager().findFragmentByTag("chat");
        // The first page of the gift pager is a RecyclerView grid; it needs layout before its
        // first item can be clicked.
        RecyclerView grid = (RecyclerView) gifts.mGiftPanelViewPager.getChildAt(0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
        grid.getChildAt(0).performClick();
        gifts.getView().findViewById(R.id.tv_sendFigt).performClick();
        ServerRule.awaitHttp();

        chatView.getInputLayout().more_btn_custom.performClick();
        RecyclerView panel = chatView.getInputLayout().findViewById(R.id.recycler_view);
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 600);
        // Panel entry 1 opens the custom sticker view, which is reached through the fragment's
        // customImageView field.
        panel.getChildAt(1).performClick();
        ServerRule.awaitHttp();
        RecyclerView stickers = (RecyclerView) fragment.customImageView.getChildAt(0);
        stickers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        stickers.layout(0, 0, 1080, 600);
        // The sticker at position 1 of the grid is clicked to send it.
        stickers.getChildAt(1).performClick();
        ServerRule.awaitHttp();

        List<String> sent = new ArrayList<>();
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("group_shop_5", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // Messages without a custom element, such as the earlier text, are skipped, so
                // only the gift and the sticker are collected.
                for (V2TIMMessage m : messages) if (m.getCustomElem() != null) sent.add(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        ServerRule.awaitHttp();
        // Both asserts pass the collected JSON as the failure message, so a failure shows what the
        // group actually received.
        assertEquals(sent.toString(), 2, sent.size());
        assertTrue(sent.toString(), sent.toString().contains("giftsId") && sent.toString().contains("http://127.0.0.1/g.gif"));
    }

    /**
     * Searches the tree depth first and returns the first view whose whole text equals text. A
     * ViewGroup with no match returns null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The instanceof test is part of the loop condition, so a plain View skips the loop
        // without being cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}

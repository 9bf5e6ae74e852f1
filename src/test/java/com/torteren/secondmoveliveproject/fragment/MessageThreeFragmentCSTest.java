/*
 * Runs the same message-tab checks against four tab fragments, plus extra cases for the
 * system-message entry and the long-press menu. showTab builds the shared scene: the woman posts
 * three times to the destiny pool and sends the man an IM text. Then the man's session is set up,
 * a local user row is inserted and the tab is added to a Host activity. checkListAndHeader and
 * checkCatch assert routing through started intents and dialogs. The shown controller, the IM
 * manager's chat maps and the conversation listeners are static and outlive a test, so cleanUp
 * runs both before each setup and after each test.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.by.im.IMManager;
import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.mj.fragment.MJMessageThreeFragmentCS;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.QYCommon;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.message.SystemMessageActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ClickThrottle;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import dao.DatabaseManager;
import dao.UserDataEntity;
import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MessageThreeFragmentCSTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The message tab's host (its dialogs need a BaseActivity). */
    public static class Host extends BaseActivity {
        /**
         * Both hooks stay empty: the host only has to be a BaseActivity and needs no content of
         * its own.
         */
        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }

    /** A woman posts to the pool and writes to the man; then the man (not VIP) opens the tab. */
    private static Activity showTab(ServerRule server, Fragment tab) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Runs first, so a tab left from an earlier test, with its chats and listeners, cannot add
        // rows or callbacks to this one.
        cleanUp();
        server.logIn("13800000072");
        // The man's IM id (tengxuncode) is read while the session is his, so the woman's message
        // can be addressed to it later.
        String man = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("tengxuncode");
        // The registration leaves the woman as the session, so the pool posts and the IM message
        // below are hers.
        server.register("13800000071", "2", "小红");
        // All three pooled posts carry the same text, so whichever one a catch draws, the dialog
        // shows 今晚一起吃饭吗.
        for (int i = 0; i < 3; i++)
            server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE, "message", "今晚一起吃饭吗", "image", "", "type", "0", "state", "0");
        UserInfoStore.saveUserInfoJson(context, server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        // IM is set up right after her profile is stored, and awaitHttp lets the setup finish
        // before the message is sent as her.
        IMManager.setup(context);
        ServerRule.awaitHttp();
        // The callbacks do nothing. The conversation this send creates is the single row that
        // checkListAndHeader expects.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("在吗"), man, null, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });

        // Back to the man: his profile is completed with sex 1 and stored, and IM is set up again
        // so the tab runs as him.
        server.logIn("13800000072");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1995-01-01", "nicheng", "小明");
        UserInfoStore.saveUserInfoJson(context, server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        IMManager.setup(context);
        // The tab opens with one row in the USER_DATA_BEAN store, with states 1 and sex 1 matching
        // the man's sex above.
        UserDataEntity row = new UserDataEntity();
        row.setStates(1);
        row.setSex("1");
        DatabaseManager.getInstance(context, "USER_DATA_BEAN").getStore().insert(row);
        // The controller is kept in the static field shown, so cleanUp can later pause, stop and
        // destroy this host.
        shown = Robolectric.buildActivity(Host.class).setup();
        Host host = shown.get();
        // commitNow attaches the tab synchronously, so its view exists and its requests have
        // started when awaitHttp waits.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ServerRule.awaitHttp();
        return host;
    }

    /**
     * Static because the static cleanUp needs it from both showTab and tearDown; it is null
     * whenever no host is open.
     */
    private static ActivityController<Host> shown;

    /** Closes the tab (its fragment leaves the event bus) and empties the chats of the IM stand-in: the tests of one run share both. */
    private static void cleanUp() throws Exception {
        // The host is taken down in lifecycle order, pause then stop then destroy, and the field
        // is cleared so a second cleanUp does nothing.
        if (shown != null) shown.pause().stop().destroy();
        shown = null;
        // V2TIMManager's static history and conversations maps are private, so they are reached by
        // reflection and cleared.
        for (String name : new String[]{"history", "conversations"}) {
            Field field = V2TIMManager.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
        // Unlike the static maps above, this list is read from the TUIConversationService
        // singleton instance.
        Field listeners = TUIConversationService.class.getDeclaredField("listeners"); // the destroyed tab's presenter still listens
        listeners.setAccessible(true);
        ((List<?>) listeners.get(TUIConversationService.getInstance())).clear();
    }

    /** The conversation row opens the chat with the woman, whose online state was fetched; the header buttons route. */
    private static void checkListAndHeader(Activity host, View tab) throws Exception {
        // Exactly one row is expected: the woman's single conversation created in showTab.
        RecyclerView list = conversations(tab);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chatId extra of the chat intent is the key looked up in QYCommon.infoMap.
        assertTrue(QYCommon.infoMap.containsKey(chat.getStringExtra("chatId")));

        tab.findViewById(R.id.ll_tract).performClick();
        assertEquals(VipNewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Idling the main looper between the two header clicks runs any work queued by the first
        // before the second.
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.ll_service).performClick();
        Intent service = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        // The url is also passed as the failure message, so a wrong value is printed in the
        // report.
        assertTrue(service.getStringExtra("url"), service.getStringExtra("url").startsWith("http"));
    }

    private static RecyclerView conversations(View tab) {
        // The conversation list is the first child of conversation_layout. It is measured and laid
        // out full screen so its rows exist before any child is read; callers read it again after
        // each change.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) tab.findViewById(R.id.conversation_layout)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Catching shows the pooled message; past the free catches of the day, the VIP page opens. */
    private static void checkCatch(ServerRule server, Activity host, Runnable loadDestinyPool) throws Exception {
        // ClickThrottle.lastClickTime is reset to 0 before each run, so a click recorded earlier
        // in the test has no bearing on this one.
        ClickThrottle.lastClickTime = 0;
        loadDestinyPool.run();
        ServerRule.awaitHttp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("今晚一起吃饭吗", ((TextView) dialog.findViewById(R.id.et_message)).getText().toString());
        assertEquals("小红", ((TextView) dialog.findViewById(R.id.tv_nick)).getText().toString());

        // These two catches go straight to the server. Together with the one made through the
        // dialog above, they make the next run open the VIP page instead of a dialog.
        server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "type", "0");
        server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "type", "0");
        ClickThrottle.lastClickTime = 0;
        loadDestinyPool.run();
        ServerRule.awaitHttp();
        assertEquals(VipNewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void tearDown() throws Exception {
        // Also cleans after the last test, so its host and IM state do not reach tests that run
        // later.
        cleanUp();
    }

    @Test
    public void theTabListsChatsRoutesItsButtonsAndCatchesFromThePool() throws Exception {
        MessageThreeFragmentCS tab = new MessageThreeFragmentCS();
        Activity host = showTab(server, tab);
        checkListAndHeader(host, tab.getView());
        // The catch entry is passed as a Runnable, so checkCatch serves each tab variant whatever
        // its method is called.
        checkCatch(server, host, tab::loadDestinyPool);
    }

    @Test
    public void theMainFlavoursTabListsChatsRoutesItsButtonsAndCatchesFromThePool() throws Exception {
        MJMessageThreeFragmentCS tab = new MJMessageThreeFragmentCS();
        Activity host = showTab(server, tab);
        checkListAndHeader(host, tab.getView());
        checkCatch(server, host, tab::loadDestinyPool);
    }

    @Test
    public void theCSSJTabListsChatsRoutesItsButtonsAndCatchesFromThePool() throws Exception {
        MessageThreeFragmentCSSJ tab = new MessageThreeFragmentCSSJ();
        Activity host = showTab(server, tab);
        checkListAndHeader(host, tab.getView());
        // This variant's catch entry is requestDestinyPool.
        checkCatch(server, host, tab::requestDestinyPool);
    }

    @Test
    public void theLiteTabListsChatsAndRoutesItsButtons() throws Exception {
        MessageThreeFragment tab = new MessageThreeFragment();
        Activity host = showTab(server, tab);
        // List and header only; this tab gets no catch check.
        checkListAndHeader(host, tab.getView());
    }

    @Test
    public void theSystemMessagesEntryShowsTheAdministratorConversationNewestLast() throws Exception {
        MessageThreeFragmentCSSJ tab = new MessageThreeFragmentCSSJ();
        Activity host = showTab(server, tab);
        // After showTab the IM login is the man, so his id is the receiver of the administrator's
        // texts.
        String man = V2TIMManager.getInstance().getLoginUser();
        V2TIMCallback none = new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        // Logging in as administrator makes the two texts below come from that account; the man
        // logs back in after them.
        V2TIMManager.getInstance().login("administrator", "", none);
        for (String text : new String[]{"欢迎来到本平台", "您的实名认证已通过"})
            V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), man, null, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage message) {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        V2TIMManager.getInstance().login(man, "", none);
        // Idling delivers the queued message callbacks before the entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        tab.getView().findViewById(R.id.ll_systemMessage).performClick();
        // The intent started by the click is used to build and set up SystemMessageActivity,
        // because Robolectric only records started intents and does not launch them.
        Activity messages = Robolectric.buildActivity(SystemMessageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = messages.findViewById(R.id.lv_message);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Two rows in sending order: the first text sent is child 0 and the newest is last.
        assertEquals(2, list.getChildCount());
        assertEquals("欢迎来到本平台", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("您的实名认证已通过", ((TextView) list.getChildAt(1)).getText().toString());
    }

    /** Long-presses the first conversation and taps the menu action named name; returns the menu's action names. */
    private static String longPressAction(MessageThreeFragmentCS tab, String name) {
        // The popup is the latest one Robolectric recorded. Each action name is appended followed
        // by a space, and the action whose name equals name is clicked inside the same loop, so
        // the returned string lists the menu as it was before the click.
        conversations(tab.getView()).getChildAt(0).performLongClick();
        ListView actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_menu_list);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            names.append(((PopMenuAction) actions.getAdapter().getItem(i)).getActionName()).append(' ');
            if (name.equals(((PopMenuAction) actions.getAdapter().getItem(i)).getActionName())) actions.performItemClick(null, i, i);
        }
        return names.toString();
    }

    @Test
    public void aConversationDeletedFromItsLongPressMenuLeavesTheList() throws Exception {
        MessageThreeFragmentCS tab = new MessageThreeFragmentCS();
        showTab(server, tab);
        // Deleting asks for confirmation; the positive button of the latest dialog confirms it.
        longPressAction(tab, "删除聊天");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ServerRule.awaitHttp();

        assertEquals(0, conversations(tab.getView()).getChildCount());
    }

    @Test
    public void aConversationIsPinnedAndUnpinnedFromItsLongPressMenu() throws Exception {
        MessageThreeFragmentCS tab = new MessageThreeFragmentCS();
        showTab(server, tab);
        // The menu offers 置顶聊天. After pinning it offers 取消置顶, and after unpinning 置顶聊天 again, so
        // the toggle is checked both ways.
        assertTrue(longPressAction(tab, "置顶聊天").contains("置顶聊天"));
        ServerRule.awaitHttp();
        assertTrue(longPressAction(tab, "取消置顶").contains("取消置顶"));
        ServerRule.awaitHttp();
        // The empty name is only used to read the menu after unpinning.
        assertTrue(longPressAction(tab, "").contains("置顶聊天"));
    }
}

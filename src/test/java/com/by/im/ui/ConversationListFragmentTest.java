/*
 * Builds an unread conversation through the IM SDK in the test environment. It then checks that
 * the conversation list shows it with its unread count and opens the chat on click. Account 20001
 * sends two texts to 20002, then 20002 logs in, so the list is seen from the receiver's side.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.FragmentHost;

@RunWith(RobolectricTestRunner.class)
public class ConversationListFragmentTest {
    /**
     * These callbacks do nothing because the test checks the resulting list rather than each SDK
     * call.
     */
    private final V2TIMCallback done = new V2TIMCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };
    private final V2TIMValueCallback<V2TIMMessage> sent = new V2TIMValueCallback<V2TIMMessage>() {
        @Override
        public void onSuccess(V2TIMMessage message) {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    @Test
    public void anUnreadConversationIsListedWithItsCountAndOpensTheChat() {
        V2TIMManager.getInstance().login("20001", "", done);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("在吗"), "20002", null, sent);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("你好"), "20002", null, sent);
        // Switching to the receiver makes the two messages unread from the list's point of view.
        V2TIMManager.getInstance().login("20002", "", done);

        FragmentActivity activity = FragmentHost.show(new ConversationListFragment());
        // Runs queued main-looper work so pending list updates are applied before the list is laid
        // out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measure and layout create the row views that the checks inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(1, list.getChildCount());
        // Two sent messages give an unread count of 2.
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.conversation_unread)).getText().toString());
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        // The chat opens with the sender's account, 20001, as chatId.
        assertEquals("20001", started.getStringExtra("chatId"));
    }
}

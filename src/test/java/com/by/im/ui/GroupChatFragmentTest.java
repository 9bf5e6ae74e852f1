package com.by.im.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class GroupChatFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aTextTypedInTheGroupIsSentToTheGroup() throws Exception {
        PrivateChatFragmentTest.logInAsApp(server, "13800000083", 0);
        GroupChatActivity activity = Robolectric.buildActivity(GroupChatActivity.class, new Intent()
                .putExtra("chatType", 2).putExtra("chatId", "group_shop_1").putExtra("chatName", "店铺")).setup().get();
        ServerRule.awaitHttp();
        ChatView chatView = (ChatView) activity.getSupportFragmentManager().getFragments().get(0).getView();

        chatView.getInputLayout().getInputText().setText("大家好");
        chatView.getInputLayout().mSendTextButton.performClick();
        ServerRule.awaitHttp();

        List<String> texts = new ArrayList<>();
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("group_shop_1", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage m : messages) texts.add(m.getTextElem().getText());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        ServerRule.awaitHttp();
        assertEquals("[大家好]", texts.toString());
        assertEquals("", chatView.getInputLayout().getInputText().getText().toString());
    }
}

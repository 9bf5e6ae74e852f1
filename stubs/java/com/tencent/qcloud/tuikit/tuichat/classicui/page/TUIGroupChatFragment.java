// Stand-in for TUIKit's TUIGroupChatFragment: the group chat page.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class TUIGroupChatFragment extends TUIBaseChatFragment {
    @Override
    public void initView() {
        chatInfo.setType(ChatInfo.TYPE_GROUP);
        super.initView();
    }
}

// Stand-in for TUIKit's TUIC2CChatFragment: the one-to-one chat page.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

public class TUIC2CChatFragment extends TUIBaseChatFragment {
}

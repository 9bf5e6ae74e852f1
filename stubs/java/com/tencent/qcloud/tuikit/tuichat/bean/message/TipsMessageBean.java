// Stand-in for TUIKit's TipsMessageBean: a custom message of no registered type, shown by its description.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TipsMessageBean extends TUIMessageBean {
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String description = v2TIMMessage.getCustomElem().getDescription();
        setExtra(description == null || description.isEmpty() ? "[自定义消息]" : description);
    }
}

// Stand-in for the app's modified TUIKit (timcommon): online status per IM id, shown by the conversation list.
package com.tencent.qcloud.tuikit.timcommon;

import java.util.HashMap;
import java.util.Map;

public class QYCommon {
    public static Map<String, UserOnlineBean.DataBean> infoMap = new HashMap<>();
}

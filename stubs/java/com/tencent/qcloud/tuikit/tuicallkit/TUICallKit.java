// Stand-in for TUICallKit (audio/video calls need TRTC and a device): keeps the mute setting and ends every call at once.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

public class TUICallKit {
    private static final TUICallKit instance = new TUICallKit();
    private boolean muteMode;

    public static TUICallKit createInstance(Context context) {
        return instance;
    }

    public void enableMuteMode(boolean enable) {
        muteMode = enable;
    }

    /** No TRTC engine here: the call starts and ends at once. */
    public void call(String userId, TUICallDefine.MediaType mediaType) {
        ToastUtil.toastShortMessage("通话已结束");
    }
}

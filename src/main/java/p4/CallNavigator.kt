/*
 * Starts outgoing one-to-one calls through TUICallKit. The two calls differ only in media type,
 * and the callee is addressed by its IM id. startCall is a shorthand that always places a video
 * call.
 */
package p4

import android.content.Context
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit

/**
 * 发起一对一音视频通话（TUICallKit）：userId 为对方的用户 id，imId 为对方的 IM 账号（腾讯码）
 */
object CallNavigator {

    fun startVideoCall(context: Context, userId: String, imId: String) {
        TUICallKit.createInstance(context).call(imId, TUICallDefine.MediaType.Video)
    }

    fun startAudioCall(context: Context, userId: String, imId: String) {
        TUICallKit.createInstance(context).call(imId, TUICallDefine.MediaType.Audio)
    }

    /** 校验通过后的视频通话 */
    fun startCall(context: Context, userId: String, imId: String) = startVideoCall(context, userId, imId)
}

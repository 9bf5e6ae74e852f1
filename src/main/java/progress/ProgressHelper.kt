/*
 * Holds the activity it was created for; instances come only from create.
 */
package progress

import android.app.Activity

/**
 * 页面的进度提示（支付等待）；详情页持有一个实例
 */
class ProgressHelper private constructor(val activity: Activity) {
    companion object {
        @JvmStatic
        fun create(activity: Activity) = ProgressHelper(activity)
    }
}

/*
 * Starts an Alipay payment from the order string in bean.data and sends the returned result to the
 * activity's handler, because payV2 blocks and must not run on the main thread.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.torteren.secondmoveliveproject.bean.WrapperBean

class AlipayPayRunnable(private val activity: CircleDetailActivity, private val bean: WrapperBean<Any>) : Runnable {
    override fun run() {
        val payResult = PayTask(activity).payV2(bean.data.toString(), true)
        Message().apply {
            // The what code 10001 is the only thing the handler can use to recognise this message,
            // so it must match the handler's case.
            what = 10001
            obj = payResult
            CircleDetailActivity.getHandler(activity).sendMessage(this)
        }
    }
}

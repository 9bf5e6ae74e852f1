/*
 * Calls the Alipay SDK's blocking payV2 with the wrapper's data as the order string, then posts
 * the result to the activity's handler as message 10001.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.torteren.secondmoveliveproject.bean.WrapperBean

class PayRunnable(private val activity: TravelDetailActivity, private val bean: WrapperBean<Any>) : Runnable {
    override fun run() {
        val alipay = PayTask(activity)
        val result = alipay.payV2(bean.data.toString(), true)
        val msg = Message()
        msg.what = 10001
        msg.obj = result
        activity.handler.sendMessage(msg)
    }
}

/*
 * Runs the blocking Alipay payV2 call off the main thread and returns its result map to
 * GroupJoinActivity.payHandler.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.torteren.secondmoveliveproject.bean.WrapperBean

class PayRunnable(private val activity: GroupJoinActivity, private val bean:WrapperBean<Any>) : Runnable {


    override fun run() {
        val aliPay = PayTask(activity)
        val result = aliPay.payV2(bean.data.toString(),true)
        val msg = Message()
        // Must match the code that payHandler checks.
        msg.what = 10001
        msg.obj = result
        activity.payHandler.sendMessage(msg)
    }



}

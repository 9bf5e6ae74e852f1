/*
 * Runs the Alipay SDK's blocking payV2 call with the order string from bean.msg, then posts the
 * result map to RechargeDialog's payHandler under PAY_MESSAGE_CODE.
 */
package com.torteren.secondmoveliveproject.utils

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.torteren.secondmoveliveproject.bean.AlipayDataBean

class AlipayPayRunnable(private val rechargeDialog: RechargeDialog, private val bean: AlipayDataBean) : Runnable {

    override fun run() {
        val alipay = PayTask(rechargeDialog.activity)
        val result = alipay.payV2("" + bean.msg, true)
        val msg = Message()
        msg.what = PageTracker.PAY_MESSAGE_CODE
        msg.obj = result
        rechargeDialog.payHandler.sendMessage(msg)
    }
}

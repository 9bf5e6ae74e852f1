/*
 * Pay-success listener that does nothing when payment succeeds.
 */
package com.torteren.secondmoveliveproject.activity.circle

import com.torteren.secondmoveliveproject.utils.RechargeDialog

class NoopCallback : RechargeDialog.PaySuccessListener {
    override fun onPaySuccess() = Unit
}

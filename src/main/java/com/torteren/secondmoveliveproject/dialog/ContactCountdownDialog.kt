/*
 * Shows a modal dialog with an hour and minute countdown to a deadline, plus a contact button that
 * opens a second dialog for copying a QQ or WeChat id. setCountDownTime stores the message, the
 * remaining time and the id, then hands a tick to TimerManager; each tick redraws the four digit
 * views from remainingMillis. Any dismissal cancels the timer through the dismiss listener. When
 * both ids are set, the contact and copy handlers both use the QQ number.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.utils.TimerManager
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.utils.DoubleUtils
import databinding.ContactDialogBinding

class ContactCountdownDialog(private var activity: FragmentActivity) {

    var dialog: AlertDialog
    private var binding: ContactDialogBinding = ContactDialogBinding.inflate(activity.layoutInflater)
    private val hourMillis = 3_600_000L
    private val minuteMillis = 60_000L
    /**
     * Public and changed by each tick; can start negative when the deadline has already passed,
     * and the tick clamps it to zero before drawing.
     */
    var remainingMillis = 0L
    /**
     * Empty means no id of that kind; only setCountDownTime fills these, from the prefixed
     * argument.
     */
    private var qqNumber: String = ""
    private var wechatNumber: String = ""


    init {
        dialog = createDialog(activity, binding.root, 20, false)
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvContact.setOnClickListener { onContactClick(it) }
        // Cancelling here covers the close icon and every other way the dialog is dismissed, so
        // the timer never outlives the dialog.
        dialog.setOnDismissListener { onDismiss(it) }
    }

    private fun onCloseClick(v: View) {
        BaseActivity.handleDialogClose(activity)
        dialog.dismiss()
    }

    private fun onContactClick(v: View) {
        // Without either id, the click does nothing.
        if (qqNumber.isEmpty() && wechatNumber.isEmpty()) {
            return
        }
        val contactDialogBuilder = TitleContentDialog(activity)

        if (qqNumber.isNotEmpty()) {
            contactDialogBuilder.setTitleContent("qq", qqNumber)
        } else {
            contactDialogBuilder.setTitleContent("微信", wechatNumber)
        }
        contactDialogBuilder.binding.tvConfirm.text = "复制"
        contactDialogBuilder.binding.tvConfirm.setOnClickListener { onCopyClick(it) }
        contactDialogBuilder.dialog.show()
    }

    private fun onCopyClick(v: View) {
        // Repeated taps inside the guard window are ignored, so the copy and its toast happen
        // once.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (qqNumber.isEmpty()) {
            cm.setText(wechatNumber)
        } else {
            cm.setText(qqNumber)
        }
        ToastUtils.showToastAsync("复制成功")
    }

    private fun onDismiss(di: DialogInterface) {
        TimerManager.cancelTimer()
    }

    fun setCountDownTime(finishMill: Long, msg: String, wxOrQQ: String) {
        binding.tvContent.text = msg
        // Example: a deadline 90 minutes ahead gives 5_400_000.
        remainingMillis = finishMill - System.currentTimeMillis()
        // "0-" prefix marks a WeChat id, "1-" a QQ number
        if (wxOrQQ.isNotEmpty()) {
            if (wxOrQQ.startsWith("0-")) {
                wechatNumber = wxOrQQ.substring(2)
            } else if (wxOrQQ.startsWith("1-")) {
                qqNumber = wxOrQQ.substring(2)
            }

        }
        val tick = object : TimerManager.TimerTick {
            // The view updates before the decrement, so the first tick shows the full remaining
            // time. Each tick removes one minute; at zero the timer stops.
            override fun onTick() {
                if (remainingMillis < 0) {
                    remainingMillis = 0
                }
                updateCountdownView()
                if (remainingMillis == 0L) {
                    TimerManager.cancelTimer()
                    return
                }
                remainingMillis -= minuteMillis
            }
        }
        TimerManager.schedule(tick)
    }

    private fun updateCountdownView() {
        // Example: 5_400_000 gives hours 5_400_000 / 3_600_000 = 1 and minute 1_800_000 / 60_000 =
        // 30, shown as 0 1 : 3 0.
        var hours = remainingMillis / hourMillis
        var minute = (remainingMillis % hourMillis) / minuteMillis
        // The cap keeps hours to two digits, so the two substring calls below always have a
        // character to read.
        if (hours > 99) {
            hours = 99
        }
        if (hours >= 10) {
            binding.tvHourTens.text = hours.toString().substring(0, 1)
            binding.tvHourUnits.text = hours.toString().substring(1, 2)
        } else {
            binding.tvHourTens.text = "0"
            binding.tvHourUnits.text = hours.toString()
        }
        if (minute >= 10) {
            binding.tvMinuteTens.text = minute.toString().substring(0, 1)
            binding.tvMinuteUnits.text = minute.toString().substring(1, 2)
        } else {
            binding.tvMinuteTens.text = "0"
            binding.tvMinuteUnits.text = minute.toString()

        }

    }


}

/*
 * Shows a centered, full-width warning dialog that ignores back presses and outside taps, so the
 * confirm button is its only built-in way to close. Each showWarning call inflates a fresh layout
 * and replaces the held dialog. dismissDialog and isDialogShowing act only on the most recent
 * dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.chengz.czapp.R

class WarningNoticeDialog {

    private var dialog: Dialog? = null

    fun showWarning(context: Context, titleStr: String, hintContent: String): Dialog {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.dialog_warning_notice, null)
        view.findViewById<TextView>(R.id.tvTitle).setText(titleStr)
        view.findViewById<TextView>(R.id.tvContent).setText(hintContent)

        dialog = Dialog(context, R.style.ReleaseDialog).apply {
            setContentView(view)
        }
        // shown captures this call's dialog. If a later showWarning has replaced the field, this
        // confirm button dismisses its own dialog directly instead of the newer one.
        val shown = dialog
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener { v ->
            if (shown === dialog) onConfirmClick(v) else shown?.dismiss()
        }

        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            // The edited attributes are assigned back to the window so it applies the full-width,
            // wrap-content size.
            it.window?.let { window: Window ->
                window.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }.also {
                    window.attributes = it
                }
                window.setGravity(Gravity.CENTER)
            }
            it.show()
        }

        // The field was assigned a few lines above, so the non-null assertion holds for this call.
        return dialog!!
    }

    private fun onConfirmClick(view: View) {
        dismissDialog()
    }

    fun dismissDialog() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun isDialogShowing(): Boolean {
        return dialog?.isShowing ?: false
    }
}

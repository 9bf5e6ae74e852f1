/*
 * Creates dialogs with a transparent window background so the inflated layout supplies its own
 * look. createAlertDialog sizes a centered AlertDialog to the screen width minus a margin on each
 * side. createDialog builds a titleless plain Dialog pinned to the bottom at full width, and
 * create is only another name for it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * 弹窗创建：居中弹窗左右各留 marginDp 的边距；底部弹窗铺满宽度贴底显示。背景透明，由布局自带。
 */
object DialogUtils {

    /** 居中弹窗，宽度为屏宽减去两侧 marginDp */
    fun createAlertDialog(context: Context, view: View, marginDp: Int, cancelable: Boolean): AlertDialog {
        val dialog = AlertDialog.Builder(context).setView(view).setCancelable(cancelable).create()
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val metrics = context.resources.displayMetrics
            // marginDp is converted with the display density; for example, a screen 1080 px wide
            // at density 3 with marginDp 20 gives 1080 − 120 = 960 px.
            it.setLayout(metrics.widthPixels - (2 * marginDp * metrics.density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    /** 贴底、铺满宽度的弹窗 */
    fun createDialog(view: View): Dialog {
        val dialog = Dialog(view.context)
        // requestWindowFeature has to come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    fun create(view: View): Dialog = createDialog(view)
}

/*
 * Thin entry points that all delegate to DialogUtils. The margin variants and the top-level
 * createDialog all produce the same centered AlertDialog. createPopupDialog passes a zero margin,
 * so the width becomes the full screen width, and then moves the dialog to the bottom.
 * createViewDialog reuses the bottom full-width Dialog but re-centres it and applies cancelable,
 * which the plain createDialog(view) leaves at the Dialog default.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View

/**
 * 各弹窗使用的创建入口，见 DialogUtils。
 */
object DialogFactory {

    fun createDialog(view: View): Dialog = DialogUtils.createDialog(view)

    /** 居中弹窗，左右各留 20dp */
    fun createDialog(context: Context, view: View, cancelable: Boolean): AlertDialog =
        DialogUtils.createAlertDialog(context, view, 20, cancelable)

    fun createDialog(context: Context, view: View, marginDp: Int, cancelable: Boolean): AlertDialog =
        DialogUtils.createAlertDialog(context, view, marginDp, cancelable)

    fun createMarginDialog(context: Context, view: View, marginDp: Int, cancelable: Boolean): AlertDialog =
        DialogUtils.createAlertDialog(context, view, marginDp, cancelable)

    fun createDialogWithMargin(context: Context, view: View, marginDp: Int, cancelable: Boolean): AlertDialog =
        DialogUtils.createAlertDialog(context, view, marginDp, cancelable)

    /** 贴底、铺满宽度的弹窗 */
    fun createPopupDialog(context: Context, view: View, cancelable: Boolean): AlertDialog {
        val dialog = DialogUtils.createAlertDialog(context, view, 0, cancelable)
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    fun createViewDialog(view: View, cancelable: Boolean): Dialog {
        val dialog = DialogUtils.createDialog(view)
        dialog.setCancelable(cancelable)
        // Overrides the Gravity.BOTTOM set inside DialogUtils.createDialog; the width stays
        // MATCH_PARENT, so the dialog is full width but vertically centered.
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }
}

/** 同 DialogFactory.createDialog(context, view, marginDp, cancelable) */
fun createDialog(context: Context, view: View, marginDp: Int, cancelable: Boolean): AlertDialog =
    DialogUtils.createAlertDialog(context, view, marginDp, cancelable)

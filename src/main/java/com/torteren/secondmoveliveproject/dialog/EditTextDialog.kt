/*
 * Inflates the input layout into a centered AlertDialog with 20dp margins and shows it at once.
 * Initializers run in declaration order, so binding exists before dialog uses its root.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import databinding.EditTextDialogBinding

/**
 * 单行输入弹窗，创建即显示；确定按钮由调用方处理
 */
class EditTextDialog(activity: FragmentActivity) {

    val binding: EditTextDialogBinding = EditTextDialogBinding.inflate(activity.layoutInflater)
    val dialog: AlertDialog = DialogUtils.createAlertDialog(activity, binding.root, 20, true)

    init {
        dialog.show()
    }
}

/*
 * Shows a titled message in an AlertDialog built in init. updateTexts replaces the title and
 * content together, show displays the dialog and the close button dismisses it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import databinding.DialogTitledBinding

public class TitledDialog(val activity: FragmentActivity, private var content: String) {
    /**
     * The lazy binding is inflated at its first access in init, before the dialog is created
     * around its root.
     */
    val binding by lazy { DialogTitledBinding.inflate(activity.layoutInflater) }
    private val dialog: AlertDialog


    init {
        dialog = DialogFactory.createMarginDialog(activity, binding.root, 20, false)
        binding.btnClose.setOnClickListener { onCloseClick(it) }
    }

    fun updateTexts(title: String, content: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
    }

    fun show() {
        dialog.show()
    }
    /**
     * 关闭弹框事件*/
    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }
}

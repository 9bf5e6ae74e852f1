/*
 * Shows a title and body text in an AlertDialog built by DialogUtils from a TextDialogBinding. The
 * close button dismisses it, and setTitleContent writes both strings into the layout.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import databinding.TextDialogBinding

class TextDialog(private val activity: AppCompatActivity) {

    val binding: TextDialogBinding
    val dialog: AlertDialog

    init {
        binding = TextDialogBinding.inflate(activity.layoutInflater)
        dialog = DialogUtils.createAlertDialog(activity, binding.root, 20, false)
        binding.btnClose.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Each call overwrites the previous title and content rather than appending to them.
     */
    fun setTitleContent(title: String, content: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
    }
}

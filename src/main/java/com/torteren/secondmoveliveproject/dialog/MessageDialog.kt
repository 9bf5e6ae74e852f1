/*
 * Builds an AlertDialog around a title and content layout, and the close button dismisses it.
 * setTitle and setContent write into the bound text views and return this, so calls can be chained
 * before the caller shows dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import databinding.DialogMessageBinding

class MessageDialog(private val activity: Activity) {
    val binding = DialogMessageBinding.inflate(activity.layoutInflater)
    val dialog: AlertDialog

    init {
        dialog = DialogFactory.createMarginDialog(activity, binding.root, 10, false)
        binding.btnClose.setOnClickListener { onCloseClick(it) }
    }

    fun setContent(content: String): MessageDialog {
        binding.tvContent.text = content
        return this
    }

    fun setTitle(title: String): MessageDialog {
        binding.tvTitle.text = title
        return this
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }
}

/*
 * Builds a plain Dialog around a title and content tip layout, filled by the chainable setTitle
 * and setContent. No button handler is wired here, so the caller shows and closes dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog
import databinding.DialogTipBinding

class TipDialog(private val activity: Activity) {
    private val binding = DialogTipBinding.inflate(activity.layoutInflater)
    val dialog: Dialog

    init {
        dialog = DialogFactory.createViewDialog(binding.root, true)
    }

    fun setContent(content: String): TipDialog {
        binding.tvContent.text = content
        return this
    }

    fun setTitle(title: String): TipDialog {
        binding.tvTitle.text = title
        return this
    }

}

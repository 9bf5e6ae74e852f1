/*
 * Shows a dialog listing three content rules, which are filled in once at construction. The close
 * text is its only handler, and tapping it dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.text.Html
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivity
import databinding.ContentWarningDialogBinding

class ContentWarningDialog(act: BaseActivity) {

    private val activity: BaseActivity = act
    private val binding = ContentWarningDialogBinding.inflate(activity.layoutInflater)
    var dialog = DialogFactory.createDialog(activity, binding.root, false)

    init {
        binding.tvClose.setOnClickListener(this::onCloseClick)

        // Each rule is passed through Html.fromHtml so the trailing bracketed note renders in red
        // (#ff0000), while the numbered rule text keeps the view's own color.
        binding.tvRuleOne.text =
            Html.fromHtml("<html>1、发布淫秽色情信息<font color='#ff0000'> (封号处理)</font></html>")
        binding.tvRuleTwo.text =
            Html.fromHtml("<html>2、发布裸露色情照片<font color='#ff0000'> (封号处理)</font></html>")
        binding.tvRuleThree.text =
            Html.fromHtml("<html>3、不正当交友信息等国家明令禁止的内容<font color='#ff0000'> (封号处理)</font></html>")
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }
}

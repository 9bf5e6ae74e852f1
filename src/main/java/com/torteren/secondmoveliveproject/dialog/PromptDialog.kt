/*
 * Wraps a PromptDialogBinding layout in an AlertDialog from DialogUtils, and its close button
 * dismisses it. Callers fill the layout through the public binding. hideViews removes the divider
 * and the close button, which leaves the dialog with no built-in dismiss control of its own.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import databinding.PromptDialogBinding

class PromptDialog(private val activity: FragmentActivity) {

    val binding: PromptDialogBinding
    val dialog: AlertDialog

    init {
        binding = PromptDialogBinding.inflate(activity.layoutInflater)
        dialog = DialogUtils.createAlertDialog(activity, binding.root, 20, false)
        binding.btnClose.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    fun hideViews() {
        binding.divider.visibility = View.GONE
        binding.btnClose.visibility = View.GONE
    }
}

/*
 * Wraps an inflated dialog layout in a Dialog whose close icon dismisses it; callers reach the
 * views through binding.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import databinding.DialogBinding

class SimpleDialog(act: Activity) {

    val binding: DialogBinding = DialogBinding.inflate(act.layoutInflater)

    val dialog: Dialog = DialogUtils.createDialog(binding.root)


    init {
        binding.ivClose.setOnClickListener(this::dismissOnClick)
    }

    fun dismissOnClick(v: View) {
        dialog.dismiss()
    }

}

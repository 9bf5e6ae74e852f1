/*
 * Wraps a simple dialog inflated from SimpleDialogBinding; its close icon dismisses it, and
 * binding is public so callers can fill or wire other views.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.view.View
import databinding.SimpleDialogBinding

class SimpleDialog2(act: Activity) {
    val binding = SimpleDialogBinding.inflate(act.layoutInflater)
    val dialog = DialogUtils.createDialog(binding.root)


    init {
        binding.ivClose.setOnClickListener { view: View ->
            this.onCloseClick(
                view
            )
        }
    }

    private fun onCloseClick(view: View?) {
        dialog.dismiss()
    }
}

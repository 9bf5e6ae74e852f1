/*
 * Wraps the inflated info layout in an AlertDialog built in init, and the close button dismisses
 * it. Callers reach the views through the public binding and show the public dialog themselves.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import databinding.DialogInfoBinding

class InfoDialog(private val activity: AppCompatActivity) {
    val binding = DialogInfoBinding.inflate(activity.layoutInflater)
    val dialog: AlertDialog

    var text = ""

    init {
        dialog = DialogFactory.createMarginDialog(activity, binding.root, 20, false)
        binding.btnClose.setOnClickListener { onCloseClick(it) }
    }





    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }
}

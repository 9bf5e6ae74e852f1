/*
 * Builds a title-and-content AlertDialog with two buttons. Only the close button is wired here, to
 * dismiss the dialog; the confirm button is left for callers to wire through the binding. Each
 * collapse method hides the divider and one button, then fixes the remaining button to a set
 * width. Calling both collapse methods hides both buttons.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.chengz.czapp.R
import databinding.TitleContentDialogBinding

class TitleContentDialog(private val activity: FragmentActivity) {

    val binding: TitleContentDialogBinding
    val dialog: AlertDialog

    init {
        binding = TitleContentDialogBinding.inflate(activity.layoutInflater)
        dialog = DialogUtils.createAlertDialog(activity, binding.root, 20, false)
        binding.btnClose.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    fun collapseFirstColumn() {
        binding.divider.visibility = View.GONE
        binding.btnClose.visibility = View.GONE

        binding.btnConfirm.run {
            (layoutParams as LinearLayout.LayoutParams).weight = 0f
            layoutParams.width = context.resources.getDimension(R.dimen.dp_130).toInt()
        }
    }

    fun collapseSecondColumn() {
        binding.divider.visibility = View.GONE
        binding.btnConfirm.visibility = View.GONE

        binding.btnClose.run {
            (layoutParams as LinearLayout.LayoutParams).weight = 0f
            layoutParams.width = context.resources.getDimension(R.dimen.dp_130).toInt()
        }
    }

    fun setTitleContent(title: String, content: String?) {
        binding.tvTitle.text = title
        // A null content is shown as empty text rather than the word "null".
        binding.tvContent.text = content ?: ""
    }
}

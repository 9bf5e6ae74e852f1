/*
 * Wraps a one-field AlertDialog whose send button passes the trimmed text, with commentType 0, to
 * the registered listener; getDialog() exposes the dialog for showing.
 */
package comment

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.widget.EditText

/**
 * 评论输入框：发送文字评论（commentType 0）
 */
class CommentInputDialog(activity: Activity) {

    interface CommentSubmitListener {
        fun onSubmit(content: String, commentType: Int)
    }

    private var listener: CommentSubmitListener? = null
    private val input = EditText(activity).apply { hint = "说点什么..." }
    private val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setView(input)
        .setPositiveButton("发送", null)
        .create()

    init {
        // Set only after show, when the button exists; replacing the button's listener keeps the
        // dialog open when it is tapped.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val content = input.text.toString().trim()
                // Blank or whitespace-only text, or no registered listener, makes the tap do
                // nothing.
                if (content.isNotEmpty()) listener?.onSubmit(content, 0)
            }
        }
    }

    fun setOnCommentListener(listener: CommentSubmitListener) {
        this.listener = listener
    }

    fun getDialog(): Dialog = dialog
}

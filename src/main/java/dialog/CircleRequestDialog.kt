/*
 * Shows an AlertDialog that edits the paid-viewing flag and price of a CircleDynamicRequest. The
 * checkbox and price field start from the request's current values. Only the confirm button writes
 * the edits back into that same object and passes it to the listener; cancel leaves it unchanged.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest

/**
 * 动态要求：是否付费查看及价格，确定后回调修改后的请求
 */
class CircleRequestDialog(context: Context, private val request: CircleDynamicRequest) {

    interface DynamicRequestListener {
        fun onConfirm(bean: CircleDynamicRequest)
    }

    interface OnConfirmListener : DynamicRequestListener

    private var listener: DynamicRequestListener? = null
    /**
     * Starts checked only when isMoney is exactly 1; any other value shows unchecked.
     */
    private val paid = CheckBox(context).apply {
        text = "付费查看"
        isChecked = request.isMoney == 1
    }
    private val price = EditText(context).apply {
        hint = "价格"
        inputType = InputType.TYPE_CLASS_NUMBER
        // A null moneyNum shows an empty field.
        setText(request.moneyNum ?: "")
    }

    val dialog: Dialog = AlertDialog.Builder(context)
        .setTitle("动态要求")
        .setView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(paid)
            addView(price)
        })
        .setPositiveButton("确定") { _, _ ->
            request.isMoney = if (paid.isChecked) 1 else 0
            // Unchecked forces the price to "0" whatever was typed; checked stores the trimmed
            // text, which can be empty.
            request.moneyNum = if (paid.isChecked) price.text.toString().trim() else "0"
            // The request object passed to the constructor is changed in place and handed back, so
            // the edits stay on it even with no listener set.
            listener?.onConfirm(request)
        }
        .setNegativeButton("取消", null)
        .create()

    fun setListener(listener: DynamicRequestListener) {
        this.listener = listener
    }

    fun setOnConfirmListener(listener: OnConfirmListener) = setListener(listener)
}

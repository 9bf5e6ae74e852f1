/*
 * Reuses the dialog_chat_confirm layout and fills it with the unlock title, the price text and the
 * confirm label. The constructor has already made cancel dismiss the dialog, so callers only
 * attach the tvConfirm click.
 */
package chatdialog

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.dialog.DialogUtils

/**
 * 解锁对方的心愿（疯狂冒险）：送出心愿礼物（price 钻石）后解锁，确认按钮由调用方设置点击。
 */
class UnlockAdventureDialog(activity: FragmentActivity, price: String?) {

    class Binding(val root: View) {
        @JvmField
        val tvConfirm = root.findViewById<TextView>(R.id.tv_confirm)
    }

    val binding = Binding(activity.layoutInflater.inflate(R.layout.dialog_chat_confirm, null))
    val dialog: AlertDialog = DialogUtils.createAlertDialog(activity, binding.root, 40, true)

    init {
        binding.root.findViewById<TextView>(R.id.tv_title).text = "解锁心愿"
        // The price is spliced in as given, so "520" yields (520钻石) and a null price prints as
        // null.
        binding.root.findViewById<TextView>(R.id.tv_content).text = "赠送对方心愿礼物（${price}钻石）即可解锁"
        binding.tvConfirm.text = "赠送并解锁"
        binding.root.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
    }
}

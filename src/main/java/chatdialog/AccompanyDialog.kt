/*
 * Builds the companion confirmation dialog from the shared dialog_chat_confirm layout. Fields
 * initialize in order: the view is inflated, then wrapped in the dialog, and then init sets the
 * title and makes cancel dismiss. The caller fills tvContent and sets the tvConfirm click.
 */
package chatdialog

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.dialog.DialogUtils

/**
 * 开启陪伴：显示陪伴说明，确认按钮由调用方设置点击。
 */
class AccompanyDialog(activity: FragmentActivity) {

    class Binding(val root: View) {
        @JvmField
        val tvContent = root.findViewById<TextView>(R.id.tv_content)
        @JvmField
        val tvConfirm = root.findViewById<TextView>(R.id.tv_confirm)
    }

    val binding = Binding(activity.layoutInflater.inflate(R.layout.dialog_chat_confirm, null))
    /**
     * The dialog has to exist before init runs, because the cancel listener closes over it.
     */
    val dialog: AlertDialog = DialogUtils.createAlertDialog(activity, binding.root, 40, true)

    init {
        binding.root.findViewById<TextView>(R.id.tv_title).text = "开启陪伴"
        binding.root.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
    }
}

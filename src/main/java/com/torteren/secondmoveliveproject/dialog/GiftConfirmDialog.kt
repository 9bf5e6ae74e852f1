/*
 * Fills the gift confirm layout with the gift's picture (loaded by Glide), name and price, and
 * places it in a centered AlertDialog with 40dp margins. The cancel view dismisses, while the
 * confirm view is left for the caller to wire through binding. The dialog is not shown here.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean

/**
 * 送礼确认弹窗：显示礼物图片、名称与价格，确认按钮由调用方设置点击。
 */
class GiftConfirmDialog(activity: FragmentActivity, gift: IMGifsListDataBean.DataBean.GiftListBean) {

    class Binding(val root: View) {
        @JvmField
        val tvConfirm = root.findViewById<View>(R.id.tv_gift_confirm) as TextView
        val sendButton: TextView = tvConfirm
    }

    val binding = Binding(activity.layoutInflater.inflate(R.layout.dialog_gift_confirm, null))
    val dialog: AlertDialog = DialogUtils.createAlertDialog(activity, binding.root, 40, true)

    init {
        Glide.with(activity).load(gift.picture).into(binding.root.findViewById<View>(R.id.iv_gift) as ImageView)
        (binding.root.findViewById<View>(R.id.tv_gift_name) as TextView).text = gift.giftname
        (binding.root.findViewById<View>(R.id.tv_gift_price) as TextView).text = "${gift.goldmoney}钻石"
        binding.root.findViewById<View>(R.id.tv_gift_cancel)!!.setOnClickListener { dialog.dismiss() }
    }
}

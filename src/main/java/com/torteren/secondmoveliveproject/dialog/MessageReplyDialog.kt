/*
 * Builds a reply dialog for one DestinyPoolBean entry. The init block inflates the layout and
 * wraps it in an AlertDialog from DialogUtils. It then wires the click handlers and a live
 * character counter, and fills the avatar, image, nickname and message from the bean. Avatar taps
 * are routed by the stored user's VIP flag, while image taps only show a toast. Callers reach the
 * result through the public dialog and binding fields.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.ReplyDialogBinding
import userinfo.UserInfoStore

class MessageReplyDialog(private val activity: BaseActivity, private val bean: DestinyPoolBean) {

    val binding: ReplyDialogBinding
    val dialog: AlertDialog

    init {
        binding = ReplyDialogBinding.inflate(activity.layoutInflater)

        dialog = DialogUtils.createAlertDialog(activity, binding.root, 60, false)
        binding.btnClose.setOnClickListener(::onDismissClick)
        binding.ivAvatar.setOnClickListener(::onAvatarClick)
        binding.ivImage.setOnClickListener(::onImageClick)
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable) {
                // Trimming removes leading and trailing characters at or below space, so "  hi "
                // is counted as "2/200".
                val ss: String = s.toString().trim { it <= ' ' }
                // An empty or all-blank entry sets tvCount to zero.
                if (ss.isNotEmpty()) {
                    binding.tvCount.text = "${ss.length}/200"
                } else {
                    binding.tvCount.text = "0/200"
                }
            }
        })
        ImageLoader.loadImage(bean.pic, binding.ivAvatar)
        ImageLoader.loadRoundedImage(bean.image, binding.ivImage, 15)
        binding.tvNick.text = bean.nick
        // Setting the text after the watcher is attached fires afterTextChanged, so tvCount shows
        // the count for the prefilled message right away.
        binding.etMessage.setText(bean.message)
    }

    private fun onDismissClick(view: View) {
        dialog.dismiss()
    }

    private fun onAvatarClick(view: View) {
        // Any isVip value other than exactly "1", including null, sends the user to VipNewActivity
        // instead of the profile screen.
        val isVip = UserInfoStore.getUserInfo(activity).data.vipMap.isVip
        if (!TextUtils.equals(isVip, "1")) {
            activity.startActivity(Intent(activity, VipNewActivity::class.java))
            return
        }

        // The profile screen gets the bean's userid as a string under "userid", with
        // "isSelfOrOther" set to "other".
        activity.startActivity(
            Intent(activity, PersonalDetailsActivity::class.java)
                .putExtra("userid", bean.userid.toString())
                .putExtra("isSelfOrOther", "other")
        )
    }

    private fun onImageClick(view: View) {
        ToastUtils.showToast("需要回复才能查看")
    }
}

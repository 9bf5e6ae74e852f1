/*
 * Offers four actions for a circle: share to a WeChat session, share to the WeChat timeline, copy
 * an invite link, or open an image-creation screen. The init block reads the user's invite code,
 * builds the dialog and registers a WeChat API instance. Callers must set circle, and usually
 * title and description, before a share or copy button is tapped, because the link builders assert
 * circle is non-null. Each action dismisses the dialog once it has run.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateImageActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import databinding.WeChatShareDialogBinding
import userinfo.UserInfoStore

class WeChatShareDialog(private val activity: AppCompatActivity) {

    private val binding: WeChatShareDialogBinding
    private val dialog: Dialog

    var circle: CircleBean? = null
    private var inviteCode = ""
    var title = ""
    var description = ""

    private val wxApi: IWXAPI

    init {
        // The invite code is read once at construction, so later changes to the stored user info
        // do not reach links built by this instance.
        inviteCode = UserInfoStore.getUserInfo(activity).data.code

        binding = WeChatShareDialogBinding.inflate(activity.layoutInflater)
        dialog = DialogUtils.createDialog(binding.root)
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

        binding.btnShareSession.setOnClickListener(::onSessionClick)
        binding.btnShareTimeline.setOnClickListener(::onTimelineClick)
        binding.btnCopyLink.setOnClickListener(::onCopyClick)
        binding.btnCreateImage.setOnClickListener(::onCreateImageClick)
    }

    private fun onSessionClick(view: View) {
        shareWebpage(SendMessageToWX.Req.WXSceneSession)
    }

    private fun onTimelineClick(view: View) {
        shareWebpage(SendMessageToWX.Req.WXSceneTimeline)
    }

    private fun onCopyClick(view: View) {
        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Uses the same link format as shareWebpage: the invite URL plus groupId and inviteCode
        // query parameters. This throws if circle was never set.
        cm.setText("${UserInfoStore.getInviteUrl()}?groupId=${circle!!.id}&inviteCode=$inviteCode")
        ToastUtils.showToast("邀请码已复制")
        dialog.dismiss()
    }

    private fun onCreateImageClick(view: View) {
        // Unlike the link actions, this does not assert circle, so a null circle is passed on as
        // the "data" extra.
        activity.startActivity(
            Intent(activity, CircleCreateImageActivity::class.java)
            .putExtra("data", circle))
        dialog.dismiss()
    }

    fun getDialog() = dialog

    fun showShareButton() {
        binding.btnCreateImage.visibility = View.VISIBLE
    }

    private fun shareWebpage(scene: Int) {
        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = "${UserInfoStore.getInviteUrl()}?groupId=${circle!!.id}&inviteCode=$inviteCode"

        val msg = WXMediaMessage(webpageObject).apply {
            // The this@ qualifier is needed because WXMediaMessage has its own title and
            // description fields, which would otherwise shadow the dialog's properties.
            this.title = this@WeChatShareDialog.title
            this.description = this@WeChatShareDialog.description
            this.setThumbImage(BitmapFactory.decodeResource(
                activity.resources, R.mipmap.ic_launcher_app))
        }

        val req = SendMessageToWX.Req().apply {
            // The current time in milliseconds becomes the request's transaction string, so each
            // send carries its own identifier.
            this.transaction = System.currentTimeMillis().toString()
            this.message = msg
            this.scene = scene
        }

        // The dialog is dismissed right after sendReq returns, whatever sendReq's outcome.
        wxApi.sendReq(req)
        dialog.dismiss()
    }
}

/*
 * Lets the user answer a destiny-pool post with text plus one picked picture, then delivers the
 * answer as an IM custom message and opens the chat. Send first checks login and text. It then
 * either asks PublishViewModel to record the reply or, if no picture is picked yet, opens the
 * picker. A 200 reply result starts a chain that runs through callbacks: uploader init, Luban
 * compression, upload, then sendC2CCustomMessage. Every failing step except compression hides the
 * loading; compression instead falls back to the original file. picturePath is the shared state:
 * the picker sets it, and Send, the upload and the tencent-code observer read it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import callback.UploadInitCallback
import com.by.im.message.ImDestinyPoolMessage
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.LoginUtils
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import databinding.DestinyReplyDialogBinding
import upload.UploadManager
import userinfo.UserInfoStore
import viewmodel.PublishViewModel
import java.io.File

class DestinyPoolReplyDialog(act: BaseActivity, bean: DestinyPoolBean) {

    val activity: BaseActivity = act
    val binding = DestinyReplyDialogBinding.inflate(activity.layoutInflater)
    var dialog = DialogFactory.createDialogWithMargin(activity, binding.root, 60, false)
    /**
     * The post being answered: its userid, tengxuncode, nick, message and image feed the profile
     * link, the IM target and the message body.
     */
    val destinyPool = bean
    /**
     * lateinit: reading it before observeViewModel assigns it would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var vm: PublishViewModel
    /**
     * Empty until the picker returns. While empty, Send opens the picker instead of sending, and
     * the tencent-code observer toasts instead of replying.
     */
    var picturePath = ""

    init {
        // Runs before the listeners are attached, so vm is assigned before any handler can use it.
        observeViewModel()

        binding.tvCancel.setOnClickListener(this::onCancelClick)
        binding.ivAvatar.setOnClickListener(this::onVipOrProfileClick)
        binding.tvSend.setOnClickListener(this::onSendClick)
        binding.ivImage.setOnClickListener(this::onPickPictureClick)

        binding.etContent.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The counter shows the trimmed length, so "  hi " displays 2/200; the 200 is only
                // text, and this watcher enforces no limit.
                val content = s.toString().trim { it <= ' ' }
                if (content.isNotEmpty()) {
                    binding.tvCount.text = content.length.toString() + "/200"
                } else {
                    binding.tvCount.text = "0/200"
                }
            }
        })

        // The header shows the post author's avatar, nick and message; the avatar view also acts
        // as the VIP/profile button.
        ImageLoader.loadAvatar(bean.pic, binding.ivAvatar)
        binding.tvNick.text = bean.nick
        binding.tvMessage.text = bean.message
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    private fun onVipOrProfileClick(view: View) {
        // A user whose isVip is anything other than the string "1", null included, is sent to the
        // VIP page; VIP users open the author's profile as "other".
        if (!TextUtils.equals(UserInfoStore.getUserInfo(activity).data.vipMap.isVip, "1")) {
            activity.startActivity(
                Intent(activity, VipNewActivity::class.java)
            )
        } else {
            activity.startActivity(
                Intent(activity, PersonalDetailsActivity::class.java)
                    .putExtra("userid", destinyPool.userid.toString())
                    .putExtra("isSelfOrOther", "other")
            )
        }
    }

    private fun onSendClick(view: View) {
        // A logged-out user gets no feedback from this method.
        if (!LoginUtils.isLogin()) {
            return
        }

        //先判断是否填写回复内容
        if (TextUtils.isEmpty(binding.etContent.text.toString())) {
            ToastUtils.showToastAsync("请填写回复内容")
            return
        }

        // The reply is requested only once a picture is picked. Otherwise Send behaves like
        // tapping the image and opens the picker, so first use needs a second tap.
        if (!TextUtils.isEmpty(picturePath)) {
            vm.sendReply(binding.etContent.text.toString(), UserInfoStore.getUserInfo(activity).data.id)
        } else {
            checkAndPickPicture()
        }
    }

    private fun onPickPictureClick(view: View) {
        checkAndPickPicture()
    }

    /**
     * Uploads under the image/ prefix. On success the URL goes to sendCustomMessage; on failure
     * the chain ends with a toast and the loading hidden.
     */
    private fun uploadImage(imagePath: String) {
        UploadManager.getInstance().upload("image/", imagePath, object : UploadManager.UploadListener {

            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(imageUrl: String) {
                println("-----> $imageUrl")
                sendCustomMessage(imageUrl)
            }

            override fun failure() {
                println("-----> failure")
                activity.hideLoading()
                ToastUtils.showToastAsync("上传失败")
            }
        })
    }

    /**
     * The uploader must be initialised before compressAndUpload runs. Success continues with the
     * current picturePath, while failure only hides the loading and shows no message.
     */
    private fun initUploader() {
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initSucess() {
                super.initSucess()
                compressAndUpload(picturePath)
            }

            override fun initFail() {
                super.initFail()
                activity.hideLoading()
            }
        })
    }

    private fun observeViewModel() {
        vm = PublishViewModel()
        // observeForever keeps these observers active without a lifecycle owner, so results are
        // delivered whatever state the activity is in.
        vm.tencentCodeData().observeForever {
            // A 200 with a picture picked sends the image reply to the author's IM code. Any
            // non-200 status just hides the loading.
            if (it.status == 200) {
                if (!TextUtils.isEmpty(picturePath)) {
                    //回复照片
                    vm.sendImageReply(destinyPool.tengxuncode)
                } else {
                    ToastUtils.showToastAsync("请拍摄照片")
                }
            } else {
                activity.hideLoading()
            }
        }

        vm.replyResultData().observeForever {
            // A 200 means the reply was accepted, and the loading shown here stays up until the
            // upload or IM send finishes or fails. A 1002 opens RechargeDialog, whose success
            // listener is empty, so nothing resumes after paying. Other statuses are ignored.
            if (it.status == 200) {
                activity.showLoading("回复...")
                initUploader()
            } else if (it.status == 1002) {
                val payDialog = RechargeDialog(activity)
                payDialog.paySuccessListener = object : RechargeDialog.PaySuccessListener {
                    override fun onPaySuccess() {

                    }
                }
                payDialog.dialog.show()
            }
        }
    }

    private fun compressAndUpload(localPath: String) {
        // Luban leaves files under 200 KB uncompressed. On error the original path is uploaded, so
        // a compression failure does not stop the send.
        Luban.with(activity)
            .load(File(localPath))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {

                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(compressedFile: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:${compressedFile.path}" + "压缩后图片大小:${compressedFile.length() / 1024}KB"
                    )
                    uploadImage(compressedFile.absolutePath)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadImage(localPath)
                }
            }).launch()
    }

    /**
     * At most one image can be selected, so only result[0] is used: its realPath becomes
     * picturePath and is previewed in ivImage. Cancelling keeps any earlier picture.
     */
    private fun pickPicture() {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageLoader2.getInstance())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: ArrayList<LocalMedia>) {
                    picturePath = result[0].realPath
                    ImageLoader.loadPreview(picturePath, binding.ivImage)
                }

                override fun onCancel() {
                }
            })
    }

    private fun checkAndPickPicture() {
        // The picker opens only when both camera and storage permission are already held;
        // otherwise the tap does nothing here.
        if (activity.hasCameraPermission() && activity.hasStoragePermission()) {
            pickPicture()
        }
    }

    private fun sendCustomMessage(uploadedImageUrl: String) {
        // The body pairs the original post (its message and image) with the reply (the typed text
        // and the uploaded URL). It is serialised to JSON with Gson and sent as UTF-8 bytes to the
        // author's IM id.
        val message = ImDestinyPoolMessage()
        message.setSendText(destinyPool.message)
        message.setSendIcon(destinyPool.image)
        message.setReplyText(binding.etContent.text.toString())
        message.setReplyIcon(uploadedImageUrl)

        val customMessage = Gson().toJson(message)

        V2TIMManager.getInstance().sendC2CCustomMessage(customMessage.toByteArray(), destinyPool.tengxuncode, object : V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                // On success the dialog closes, the loading is hidden, and the chat with the
                // author opens, with tengxuncode converted to a String for start2.
                dialog.dismiss()
                activity.hideLoading()
                ChatActivity.start2(activity, "" + destinyPool.tengxuncode, destinyPool.nick.toString())
            }

            // On failure the loading is hidden, the error is shown, and the dialog stays open.
            override fun onError(code: Int, desc: String) {
                // The error text joins code and description with ==; for example, code 1 with desc
                // x shows "1==x".
                val error = "$code==$desc"
                activity.hideLoading()
                ToastUtils.showToastAsync(error)
            }
        })
    }
}

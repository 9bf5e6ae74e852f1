/*
 * Builds a dialog where the user writes a wish, attaches a photo or video and shares the wish to
 * WeChat as a link card. liveMode picks the capture path: either the in-app camera, started
 * through the caller's launcher, or the gallery picker, whose result comes straight back to
 * showImage. videoMode decides between image and video capture; OptionCallback sets it when the
 * user's profile enables video. Submitting needs non-blank text and a set imagePath. The share
 * then uses the invite URL as the link and the current preview drawable as the thumbnail.
 */
package com.by.im

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.chengz.czapp.R
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.dialog.DialogFactory
import com.torteren.secondmoveliveproject.dialog.SelectionDialog
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import databinding.ViewWishListBinding
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import userinfo.UserInfoStore

class WishListPublisher(private val activity: Activity,private  val launcher: ActivityResultLauncher<Intent>,private val liveMode:Boolean) {

    val binding: ViewWishListBinding = ViewWishListBinding.inflate(activity.layoutInflater)
    val dialog= DialogFactory.createDialog(activity,binding.root,45,true)

    /**
     * Labels for the capture chooser. Their text must match the cases in OptionCallback, because
     * that match is how a choice becomes videoMode.
     */
    private val options = ArrayList<String>()

    var imagePath = ""
    var videoMode = false
    private var videoEnabled: Boolean = false

    init {
        // Read once at construction. Only a stored value of 1 offers the photo or video choice;
        // otherwise capture opens directly with the current videoMode, which is false by default.
        videoEnabled = UserInfoStore.getUserInfo(activity).getData().isDisplayVide == 1
        if(liveMode){
            binding.tvTitle.setText("现拍")
            binding.etContent.setHint("现拍求打赏，说点什么吧~")
            options.add("拍照")
            options.add("拍视频")
        }else{
            options.add("照片")
            options.add("视频")
        }
        binding.ivImage.setOnClickListener { v: View -> onCameraClick(v) }
        binding.btnSubmit.setOnClickListener { v: View ->  onSubmitClick(v)}
    }

    private fun onCameraClick(v: View) {
        // The cast requires the host activity to be a BaseActivity.
        if ((activity as BaseActivity).isLoggedIn) {
            if (videoEnabled) {
                val dialog = SelectionDialog(activity)
                dialog.setItems(options)
                dialog.setListener(com.by.im.WishListPublisher.OptionCallback(this))
                dialog.dialog.show()
            } else {
                openCapture()
            }
        }
    }

    private fun onSubmitClick(view: View) {
        // The trimmed text must not be blank and an image must be set, though only the preview
        // drawable is shared, not the file.
        val wish = binding.etContent.getText().toString().trim()
        if(wish.isBlank()){
            ToastUtils.showToastAsync("请输入心愿")
            return
        }

        if (imagePath.isEmpty()) {
            ToastUtils.showToastAsync("请选择图片")
            return
        }
        // wxApi is created here, so shareToWeChat must run only after this point or its non-null
        // assertion throws.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")

        shareToWeChat(
            0,
            "心愿单",
            binding.etContent.getText().toString().trim()
        )
    }

    private fun refreshCapture() {
        openCapture()
    }

    /**
     * Renders the drawable at its intrinsic size; non-opaque drawables get ARGB_8888 to keep
     * transparency, and opaque ones get the smaller RGB_565.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
            if (drawable.getOpacity() != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        drawable.draw(canvas)
        return bitmap
    }

    private var wxApi: IWXAPI? = null

    fun openCapture() {

        if(liveMode){

            val cameraPermissionGranted = (activity as BaseActivity).checkCameraPermission()
            if (!cameraPermissionGranted) return

            val intent = Intent(activity, CameraActivity::class.java)
            // 258 in video mode, 257 otherwise
            if (videoMode) {
                intent.putExtra("camera_type", 258)
            } else {
                intent.putExtra("camera_type", 257)
            }
            intent.putExtra("tag", "exchange")
            // The camera result goes to the launcher's owner, not to this class.
            launcher.launch(intent)
        }else{

            val pickerPermissionGranted = (activity as BaseActivity).checkPickPermission()
            if (!pickerPermissionGranted) return

            openPicker()
        }
    }

    fun openPicker() {

        // Single selection with no camera tile; videos longer than 15 seconds are filtered out.
        PictureSelector.create(activity).openGallery(
             if (videoMode) SelectMimeType.ofVideo() else SelectMimeType.ofImage()
        )
            .setImageEngine(GlideImageLoader2.getInstance())
            .setSelectionMode(1).isDisplayCamera(false)
            .setFilterVideoMaxSecond(15)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {

                    // Only the first selected item is used.
                    val media: LocalMedia = result[0]
                    val realPath = media.realPath
                    showImage(realPath)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Setting imagePath here is what lets submit pass its image check.
     */
    fun showImage(img: String){
        this.imagePath = img
        ImageLoader.loadSizedImage(img,binding.ivImage,15,15)
    }

    fun shareToWeChat(scene: Int, title: String?, description: String?) {

        val webpage = WXWebpageObject()
        webpage.webpageUrl = UserInfoStore.getInviteUrl()

        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description

        val thumb = BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher_app)
        val drawable = binding.ivImage.getDrawable()
        msg.setThumbImage(drawableToBitmap(drawable))

        val req = SendMessageToWX.Req()
        // The current time as a string serves as the request's transaction id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // Scene 0 shares to a single chat; any other value shares to the Moments timeline.
        req.scene = if (scene == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline

        wxApi!!.sendReq(req)

        dialog.dismiss()
    }



    class OptionCallback internal constructor(private val publisher: com.by.im.WishListPublisher) :
        SelectionDialog.OnItemSelectedListener {
        /**
         * Both label sets map to the same flag: photo labels clear videoMode and video labels set
         * it. An unmatched label leaves videoMode unchanged, and capture reopens in every case.
         */
        override fun onItemSelected(item: String) {
            when (item) {
                "拍照" -> publisher.videoMode = false
                "照片" -> publisher.videoMode = false
                "拍视频" -> publisher.videoMode = true
                "视频" -> publisher.videoMode = true
            }
            publisher.refreshCapture()
        }
    }
}

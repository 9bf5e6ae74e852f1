/*
 * Builds and runs a modal dialog for writing a post with text and an optional circle, plus either
 * one gallery image or one audio recording. Pressing release sends a text-only post straight to
 * the server with submitPost. With media attached, it first calls initUploader, then compresses
 * images with Luban, uploads the file, and finally calls submitPost with the uploaded URL and a
 * type code. imagePath and videoPath are shared state that pickMedia and showRecordSheet keep
 * mutually exclusive. The circle list and the release result arrive through the two view models
 * set up in observeViewModels.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.chengz.czapp.R
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.fragment.RecordAudioCenterDialogFragment
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.LoginUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import imagecache.ImageCacheInit
import app.circle.ui.CircleListAdapter.CircleSelectListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import com.luck.picture.lib.basic.PictureSelector
import viewmodel.CircleViewModel
import viewmodel.PublishViewModel
import databinding.PublishDialogBinding3
import ng.CircleChooserDialog
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import callback.UploadInitCallback
import upload.UploadManager

/**
 * Owns the dialog and its binding. Callers set callback to learn when a post succeeded; the dialog
 * dismisses itself only after a successful server response.
 */
class PublishDialog(val activity: BaseActivityNew) {

    val dialog: Dialog
    val binding: PublishDialogBinding3

    /**
     * Local path of the picked gallery image; it is cleared when a recording is made.
     */
    var imagePath: String = ""
    /**
     * Despite its name, it holds the path of the recorded audio from showRecordSheet; it is
     * cleared when an image is picked.
     */
    var videoPath: String = ""

    var callback: OnPublishListener? = null

    /**
     * Sent as the "state" parameter, "1" when checked and "0" when not; it starts checked.
     */
    private var syncChecked = true

    /**
     * Filled only by the circle list observer and handed to CircleChooserDialog; entries are
     * appended and never removed.
     */
    private var circles = ArrayList<CircleBean>()

    lateinit var viewModel: PublishViewModel
    lateinit var circleViewModel: CircleViewModel

    /**
     * Its id is sent as "lon" only when the user has chosen a circle; null means the post goes out
     * without it.
     */
    private var selectedCircle: CircleBean? = null

    init {
        binding = PublishDialogBinding3.inflate(activity.layoutInflater)
        dialog = DialogUtils.create(binding.root)
        // The dialog cannot be dismissed with back or an outside touch; the only dismiss shown is
        // after a successful publish.
        dialog.setCancelable(false)

        if (syncChecked) {
            binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
        }

        // Sets up the image cache before ImageLoader is used for the circle cover and image
        // preview.
        ImageCacheInit.initialize(
            BaseAppLication.getCurrentApplication(),
            false
        );
        // Must run before any handler below touches viewModel or circleViewModel, since both are
        // lateinit and assigned there.
        observeViewModels()

        binding.btnAddImage.setOnClickListener {
            pickMediaWithPermission()
        }

        binding.btnRecord.setOnClickListener {
            // The record sheet opens only if the permission is already granted.
            if (activity.checkRecordPermission()) {
                showRecordSheet()
            }
        }

        // Nothing happens when not logged in. The emptiness check ignores blank text, so text of
        // only spaces is refused. imagePath and videoPath never both hold a value, because each
        // picker clears the other. Either one sends the post through upload; neither sends a type
        // "0" post.
        binding.btnRelease.setOnClickListener {
            if (LoginUtils.isLogin()) {
                if (binding.etContent.text.toString().isBlank()) {
                    ToastUtils.showToastAsync("请填写发布内容")
                } else {
                    if (!TextUtils.isEmpty(imagePath)) {
                        activity.showLoading("正在发布...")
                        initUploader()
                    } else if (!TextUtils.isEmpty(videoPath)) {
                        activity.showLoading("正在发布...")
                        initUploader()
                    } else {
                        submitPost()
                    }
                }
            }
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The counter shows 0/100 when the trimmed text is empty. At exactly 100 characters it
            // shows "100/100" along with the toast.
            override fun afterTextChanged(s: Editable) {
                val inputString = s.toString()
                // strips spaces and control characters from both ends
                val trimmedInputString = inputString.trim { it <= ' ' }

                if (trimmedInputString.isNotEmpty()) {
                    if (trimmedInputString.length == 100) {
                        ToastUtils.showToastAsync("最多输入100字")
                    }

                    binding.tvCount.text = trimmedInputString.length.toString() + "/100"
                } else {
                    binding.tvCount.text = "0/100"
                }
            }
        })

        // Toggles between the two sync icons and keeps syncChecked in step, which decides the
        // "state" sent on the next submit.
        binding.layoutSync.setOnClickListener {
            if (syncChecked) {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_out_sync)
                syncChecked = false
            } else {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
                syncChecked = true
            }
        }

        binding.layoutCircle.setOnClickListener {
            // Gets whatever circles have loaded so far; before the list arrives, layoutCircle
            // stays hidden, so this cannot be tapped.
            val chooseDialog = CircleChooserDialog(activity, circles)
            chooseDialog.dialog.show()
            chooseDialog.setOnCircleSelectListener(object : CircleSelectListener {
                override fun onSelect(circle: CircleBean) {

                    selectedCircle = circle

                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvCircleName.text = circle.minGroupName
                    ImageLoader.load(
                        circle.groupHeads,
                        binding.ivCircleCover
                    )

                    // The chooser closes itself only after a selection.
                    chooseDialog.dialog.dismiss()

                }
            })
        }
    }

    fun setHintText(text: String) {
        binding.etContent.setHint(text)
    }

    fun setContentText(text: String) {
        binding.etContent.setText(text)
    }

    private fun observeViewModels() {
        circleViewModel = CircleViewModel()
        viewModel = PublishViewModel()

        // observeForever is not tied to the activity lifecycle, unlike the circle observer below.
        // A status of 200 takes the same image, recording or text branch as the release button;
        // any other status just hides the loading indicator.
        viewModel.releaseData.observeForever(Observer {
            val bean = it as BaseObjectBean<String>
            if (bean.status == 200) {
                if (!TextUtils.isEmpty(imagePath)) {
                    activity.showLoading("正在发布...")
                    initUploader()
                } else if (!TextUtils.isEmpty(videoPath)) {
                    activity.showLoading("正在发布...")
                    initUploader()
                } else {
                    submitPost()
                }
            } else {
                activity.hideLoading()
            }
        })

        circleViewModel.circleListData.observe(activity, Observer {
            val bean = it as WrapperBean<ArrayList<CircleBean>>
            if (bean.code == 0) {
                // layoutCircle is shown only when at least one circle comes back; a non-zero code
                // shows the server message instead, or an empty toast when msg is null.
                if (!bean.data.isNullOrEmpty()) {
                    circles.addAll(bean.data!!)
                    binding.layoutCircle.visibility = View.VISIBLE
                }
            } else {
                ToastUtils.showToastAsync(bean.msg ?: "")
            }
        })

        // Starts the request; the result is delivered to the circleListData observer registered
        // above.
        circleViewModel.loadCircleList();
    }

    private fun compressAndUploadImage(b: String) {
        // Compresses the picked image and then uploads it; whichever file results goes to
        // startUpload as an image (b = false).
        Luban.with(activity).load(File(b)).ignoreBy(200).setCompressListener(
            object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024
                                + "KB"
                    )
                    startUpload(file.absolutePath)
                }

                // If compression fails, the original file is uploaded, so the post is not lost.
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    startUpload(b)
                }

            }
        ).launch()
    }

    private fun pickMedia() {
        // Opens the gallery for images only; on result, the first selected item becomes imagePath
        // and any recording is discarded.
        PictureSelector.create(activity)
            .openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage())
            .setImageEngine(
                GlideImageLoader2.getInstance()
            )
            .setSelectionMode(1).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    imagePath = result[0].realPath;
                    binding.ivImageUpload.visibility = View.VISIBLE;

                    ImageLoader.load(
                        imagePath, binding.ivImageUpload
                    )

                    // Clearing videoPath keeps the two media paths exclusive, so release uploads
                    // only this image.
                    videoPath = "";
                    binding.layoutVoice.visibility = View.GONE;
                }

                override fun onCancel() {
                }
            })
    }

    private fun pickMediaWithPermission() {
        if (activity.checkStoragePermission()) {
            pickMedia();
        }
    }

    /**
     * The defaults give a text-only post (type "0", empty image). startUpload passes "1" for an
     * image URL and "2" for a recording URL.
     */
    private fun submitPost(type: String = "0", image: String = "") {
        val params = HttpParams()
        selectedCircle?.let { params.put("lon", it.id.toString()) }
        params.put("message", binding.etContent.text.toString())
        params.put("image", image)
        params.put("type", type)
        // Example: after one tap on layoutSync, syncChecked is false and "0" is sent.
        params.put("state", if (syncChecked) "1" else "0")
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    activity.hideLoading()
                    "==${e.message}"
                    ToastUtils.showToastAsync("发布失败")
                }

                override fun onSuccess(s: String?) {
                    activity.hideLoading()
                    "==$s"
                    try {
                        // Every response that parses shows its msg as a toast. Only code 0 also
                        // stores register_enter = 3, notifies callback and dismisses. A non-JSON
                        // body is only logged, and loading is already hidden.
                        val jsonObject = JSONObject(s)
                        val code: Int = jsonObject.getInt("code")
                        if (code == 0) {
                            SharedPreferencesUtils.saveInt(activity, "register_enter", 3)
                            callback?.onPublished()
                            ToastUtils.showToastAsync("发布成功")
                            dialog.dismiss()

                        }
                        ToastUtils.showToastAsync(jsonObject.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Initializes the upload manager before each upload. A recording is checked first and goes up
     * uncompressed; an image goes through compressAndUploadImage. initFail only hides loading and
     * shows no message.
     */
    private fun initUploader() {
        UploadManager.getInstance()
            .initialize(object : UploadInitCallback() {
                override fun initSucess() {
                    super.initSucess()

                    if (!TextUtils.isEmpty(videoPath)) {
                        startUpload(videoPath, true)

                    } else if (!TextUtils.isEmpty(imagePath)) {
                        compressAndUploadImage(imagePath)
                    }

                }

                override fun initFail() {
                    super.initFail()
                    activity.hideLoading()
                }
            })
    }

    private fun startUpload(s: String, b: Boolean = false) {
        // Both images and recordings are uploaded with the "image/" prefix. On success, the
        // returned URL becomes the post's image parameter.
        UploadManager.getInstance().upload("image/", s, object : UploadManager.UploadListener {
            override fun success(url: String) {
                println("-----> $url")

                // "2" marks an uploaded recording, "1" an uploaded image
                if (b) {
                    submitPost("2", url)
                } else {
                    submitPost("1", url)
                }

            }

            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            // Upload failure ends the flow: loading is hidden and no post is sent.
            override fun failure() {
                println("-----> failure")
                activity.hideLoading()

                ToastUtils.showToastAsync("上传失败")
            }
        })
    }

    private fun showRecordSheet() {
        val sheet: RecordAudioCenterDialogFragment = RecordAudioCenterDialogFragment.newInstance()
        sheet.show(
            activity.supportFragmentManager,
            RecordAudioCenterDialogFragment::class.java.simpleName
        )
        sheet.setCancelListener { sheet.dismiss() }
        // When recording finishes, its duration is shown in seconds, result becomes videoPath, and
        // any picked image is dropped. A null result throws here.
        sheet.setFinishListener { second, result ->
            println("-----> $result  $second")
            binding.tvVoiceDuration.text = "${second}s"
            videoPath = result!!

            binding.layoutVoice.visibility = View.VISIBLE
            imagePath = ""
            binding.ivImageUpload.visibility = View.GONE
        }
    }

    /**
     * Called only after the server answers with code 0.
     */
    interface OnPublishListener {
        fun onPublished()
    }
}

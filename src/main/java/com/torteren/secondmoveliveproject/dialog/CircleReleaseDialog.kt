/*
 * Builds a publish dialog where the user writes up to 100 characters of text, can attach either
 * one gallery image or one recorded file, can pick a circle and can toggle a sync flag before
 * posting. A release press with media shows a loading state and runs initAndPublish, which
 * initializes the upload client and then uploads, compressing images first. UploadCallback.success
 * then calls publishRequest with the returned URL. Text-only posts go straight to publishRequest.
 * imagePath and videoPath are kept mutually exclusive, because picking one clears the other. The
 * circle list loads at construction and reveals the circle row once it is non-empty.
 */
package com.torteren.secondmoveliveproject.dialog

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.chengz.czapp.R
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.fragment.RecordAudioCenterDialogFragment
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.LoginUtils
import com.torteren.secondmoveliveproject.utils.OssImageLoaderHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams

import imagecache.ImageCacheInit

import app.circle.ui.CircleListAdapter

import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban

import com.luck.picture.lib.basic.PictureSelector

import viewmodel.CircleViewModel
import viewmodel.PublishViewModel

import com.luck.picture.lib.config.SelectMimeType

import databinding.PublishDialogBinding3

import ng.CircleChooserDialog

import com.luck.picture.lib.interfaces.OnResultCallbackListener

import uploadcallback.UploadInitCallback

import upload.UploadManager

import java.io.File

import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is also the lifecycle owner for the circle-list observer. Construction inflates the
 * views, creates the dialog and starts loading circles, but nothing in this class shows the
 * dialog.
 */
class CircleReleaseDialog(act: BaseActivityNew) {

    val activity: BaseActivityNew = act

    /**
     * Assigned in initViewModels, which init calls before any click handler can run.
     */
    lateinit var circleVM: CircleViewModel

    /**
     * Set only by CircleSelectCallback. While it is null, publishRequest sends no "lon" parameter.
     */
    private var selectedCircle: CircleBean? = null
    val binding = PublishDialogBinding3.inflate(activity.layoutInflater)
    /**
     * Wraps the inflated root, so every view change through binding shows in this dialog. It is
     * dismissed only when the publish response has code 0.
     */
    val dialog = DialogUtils.create(binding.root)

    //上传或者发布参数
    var imagePath = ""

    //是否同步
    private var syncEnabled = true

    //录制的文件地址
    var videoPath = ""

    /**
     * Its releaseResult observer repeats the release button's branching whenever a result with
     * status 200 arrives.
     */
    lateinit var vm: PublishViewModel

    private val circles = ArrayList<CircleBean>()
    /**
     * Every field above is initialized before this block runs, so binding and syncEnabled are
     * ready here.
     */
    init {
        if (syncEnabled) binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
        ImageCacheInit.initialize(BaseAppLication.getCurrentApplication(),false)
        initViewModels()
        initUI()
    }

   private fun initViewModels() {

       circleVM = CircleViewModel()

        vm = PublishViewModel()
        // observeForever is not tied to the activity lifecycle, so this observer stays registered
        // after the dialog closes.
        vm.releaseResult().observeForever {
            if (it.status == 200) {
                if (!imagePath.isNullOrEmpty()) {
                    activity.showLoading("正在发布...")
                    initAndPublish()
                } else if (!videoPath.isNullOrEmpty()) {
                    activity.showLoading("正在发布...")
                    initAndPublish()
                } else {
                    publishRequest()
                }
            } else {
                activity.hideLoading()
            }
        }
        // Observed with the activity as owner, so updates stop when the activity is destroyed.
        circleVM.circleListData().observe(activity) {
            if (it.code == 0) {
                // 加载成功
                if (!it.data.isNullOrEmpty()) {
                    // Entries are appended without clearing, so a second successful load would
                    // list each circle twice.
                    circles.addAll(it.data!!)
                    binding.layoutCircle.visibility = View.VISIBLE
                }
            } else {
                ToastUtils.showToastAsync(it.msg ?: "")
            }
        }
        // The request is made after the observer is registered, so its result reaches the handler
        // above.
        circleVM.loadCircleList()
    }

    private fun initUI() {
        binding.btnAddImage.setOnClickListener {
            checkPermissionThenPick()
        }

        binding.btnRecord.setOnClickListener {
            if (activity.checkRecordPermission()) {
                showRecordDialog()
            }
        }
        // When the user is not logged in, the press does nothing.
        binding.btnRelease.setOnClickListener {
            if (LoginUtils.isLogin()) {
                // A blank field, for example one of only spaces, is rejected.
                if (binding.etContent.text.toString().isBlank()) {
                    ToastUtils.showToastAsync("请填写发布内容")
                    return@setOnClickListener
                }
                // The image path is checked first. Because each picker clears the other path, at
                // most one of the two is non-empty here.
                if (!imagePath.isNullOrEmpty()) {
                    activity.showLoading("正在发布...")
                    initAndPublish()
                } else if (!videoPath.isNullOrEmpty()) {
                    activity.showLoading("正在发布...")
                    initAndPublish()
                } else {
                    // A text-only post runs with type "0" and an empty image, and no loading
                    // indicator is shown.
                    publishRequest()
                }
            }
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
               // Characters up to and including space are trimmed before counting. The counter
               // shows zero when the trimmed text is empty.
               val trimmed = s.toString().trim { it <= ' ' }
                if (trimmed.isNotEmpty()) {
                    // The toast fires only at exactly 100 characters, for example when the 100th
                    // is typed. Otherwise only the counter updates, for example to "37/100".
                    if (trimmed.length == 100) {
                        ToastUtils.showToastAsync("最多输入100字")
                    }
                    binding.tvCount.text = "${trimmed.length}/100"
                } else {
                    binding.tvCount.text = "0/100"
                }
            }
        })
        // Flips the flag and its icon together. publishRequest sends the flag as state "1" when on
        // and "0" when off.
        binding.layoutSync.setOnClickListener {
            if (syncEnabled) {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_out_sync)
                syncEnabled = false
            } else {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
                syncEnabled = true
            }
        }
        binding.layoutCircle.setOnClickListener {
            // A new chooser is built on every click from the current circles list, and its select
            // listener is attached after show.
            val chooser = CircleChooserDialog(activity, circles)
            chooser.dialog.show()
            chooser.setOnCircleSelectListener(CircleSelectCallback(this, chooser))
        }
    }


    /**
     * Luban leaves files under the ignoreBy size of 200 KB uncompressed. If compression fails, the
     * original path is uploaded instead, so an upload is attempted either way.
     */
    private fun compressAndUpload(path: String) {
        Luban.with(activity)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadImage(path)
                }

                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:${file.path}压缩后图片大小:${file.length() / 1024}KB"
                    )
                    uploadImage(file.absolutePath)
                }

            })
            .launch()
    }

    /**
     * Limited to one image, so the result handler reads only the first entry.
     */
    private fun pickImage() {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageLoader2.instance)
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Choosing an image discards any recorded file and hides its row, which keeps
                    // the two attachments exclusive.
                    imagePath = result[0].realPath
                    binding.ivImageUpload.visibility = View.VISIBLE
                    OssImageLoaderHelper.load(imagePath, binding.ivImageUpload)
                    videoPath = ""
                    binding.layoutVoice.visibility = View.GONE
                }

                // A cancel leaves any earlier selection in place.
                override fun onCancel() {

                }
            })
    }

    /**
     * When the storage check fails, no picker opens.
     */
    private fun checkPermissionThenPick() {
        if (activity.checkStoragePermission()) {
            pickImage()
        }
    }

    /**
     * type is "0" for text only, "1" with an uploaded image and "2" with an uploaded recording.
     * image carries the uploaded URL, or is empty for text only.
     */
    private fun publishRequest(type: String = "0", image: String = "") {
        val params = HttpParams()
        selectedCircle?.let {
            params.put("lon", it.id.toString())
        }
        params.put("message", binding.etContent.text.toString())
        params.put("image", image)
        params.put("type", type)
        params.put("state", if (syncEnabled) "1" else "0")
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    activity.hideLoading()
                    "==$s"
                    try {
                        val jsonObject = JSONObject(s)
                        // Only code 0 closes the dialog. The server's msg is toasted in every case
                        // that parses.
                        if (jsonObject.getInt("code") == 0) {
                            ToastUtils.showToastAsync("分享成功")
                            dialog.dismiss()
                        }
                        ToastUtils.showToastAsync(jsonObject.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    activity.hideLoading()
                    ToastUtils.showToastAsync(e.message ?: "")
                }
            })
    }


    /**
     * When a recording finishes, it replaces any chosen image and shows its duration in seconds.
     */
    private fun showRecordDialog() {
        val recordFragment = RecordAudioCenterDialogFragment.newInstance()
        recordFragment.show(activity.supportFragmentManager,RecordAudioCenterDialogFragment::class.java.simpleName).also {
            recordFragment.setCancelListener {
                recordFragment.dismiss()
            }
            recordFragment.setFinishListener { duration, path ->
                println("-----> $path  $duration")
                binding.tvVoiceDuration.text = "${duration}s"
                // The !! throws if the recorder reports a null path.
                videoPath = path!!
                binding.layoutVoice.visibility = View.VISIBLE
                imagePath = ""
                binding.ivImageUpload.visibility = View.GONE
            }
        }
    }

    /**
     * Images and recordings both upload under the "image/" prefix. isVideo only decides which type
     * publishRequest sends afterwards.
     */
    private fun uploadImage(path: String, isVideo: Boolean = false) {
        UploadManager.instance.uploadFile("image/", path, UploadCallback(isVideo,this))
    }
    /**
     * The client must be initialized before uploadFile is called. An init failure hides the
     * loading state without a toast.
     */
    private fun initAndPublish() {
        UploadManager.instance.initClient(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                activity.hideLoading()
            }

            override fun initSucess() {
                super.initSucess()
                // A recording is checked before an image and is uploaded as is, without
                // compression.
                if (!videoPath.isNullOrEmpty()){
                    uploadImage(videoPath,true)
                    return
                }
                if (!imagePath.isNullOrEmpty()){
                    compressAndUpload(imagePath)
                    return
                }
            }

        })
    }

    /**
     * Being nested, this class can write the owner's private selectedCircle. It fills in the
     * circle row and closes the chooser.
     */
    private class CircleSelectCallback(private val owner: CircleReleaseDialog, private val chooser: CircleChooserDialog) : CircleListAdapter.OnCircleSelectListener {
        override fun onSelect(circle: CircleBean) {
            owner.selectedCircle = circle
            owner.binding.ivCircleCover.visibility = View.VISIBLE
            owner.binding.tvCircleName.text = circle.minGroupName
            owner.binding.ivCircleCover.let { OssImageLoaderHelper.load(circle.groupHeads, it) }
            chooser.dialog.dismiss()
        }
    }

    /**
     * Bridges upload results back to the owner dialog. isVideo is fixed at construction to match
     * the kind of file being uploaded.
     */
    private class UploadCallback(private val isVideo:Boolean,private val owner: CircleReleaseDialog) : UploadManager.UploadListener {
        override fun progress(progress: Int) {
            println("-----> $progress")
        }

        override fun success(url: String) {
            println("-----> $url")
            // isVideo true publishes as type "2", and false publishes as type "1", with the
            // uploaded URL as the image.
            if (isVideo){
                owner.publishRequest("2", url)
            }else{
                owner.publishRequest("1", url)
            }
        }

        /**
         * A failed upload ends the flow here, and nothing is posted.
         */
        override fun failure() {
            println("-----> failure")
            owner.activity.hideLoading()
            ToastUtils.showToastAsync("上传失败")
        }

    }
}

/*
 * Collects a circle-master application: an account on another platform, a contact, a definition
 * tag from BaseAppLication.cachedStrings and a 10–45 second video. Submit checks the fields, then
 * runs a chain of steps. The video is uploaded and its URL stored in videoUrl, then the cover is
 * uploaded the same way and stored in videoCoverUrl, and finally submitAuth builds the request map
 * and calls applyMaster. Each upload initializes UploadManager again before sending. The loading
 * shown at submit is hidden by an init failure, an upload failure or the server result handled in
 * observeSubmitResult.
 */
package com.torteren.secondmoveliveproject.activity.circle

import adapter.DefinitionTagAdapter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.InviteIncomeBean
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.VideoCoverExtractor
import databinding.ActivityCircleMasterAuthenticationBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import upload.UploadManager
import viewmodel.CircleViewModel

class CircleMasterAuthenticationActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleMasterAuthenticationBinding
    private lateinit var viewModel: CircleViewModel
    /**
     * Its selectedPosition is used as an index into cachedStrings in submitAuth, so both must hold
     * the same list.
     */
    private lateinit var tagAdapter: DefinitionTagAdapter
    private var videoPath: String? = null
    /**
     * A frame taken from the chosen video file, uploaded as videoCover.
     */
    private var coverPath: String? = null
    private var dataList: ArrayList<InviteIncomeBean.DataBean> = ArrayList()

    /**
     * Filled by the upload callbacks in order, video first, then cover; submitAuth reads both.
     */
    private var videoUrl: String = ""
    private var videoCoverUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this window appear in screenshots and screen recordings, which FLAG_SECURE would
        // block.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityCircleMasterAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTitleBar(binding.titleBar)

        // Creates viewModel, so it has to run before any submit click.
        observeSubmitResult()
        initView()
        initClickListeners()
        initData()
    }

    private fun initClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }

        binding.ivVideo.setOnClickListener { onChooseVideoClick(it) }

        binding.tvSubmit.setOnClickListener { onSubmitClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onChooseVideoClick(view: View) {
        chooseVideo()
    }

    private fun onSubmitClick(view: View) {
        // With no tags loaded, submitAuth would have no entry to index, so submitting stops here.
        if (BaseAppLication.cachedStrings.isEmpty()) {
            ToastUtils.showToastAsync("获取类型失败,请联系客服")
            return
        }
        val platformStr = binding.etPlatform.text.toString()
        if (platformStr.trim().isBlank()) {
            ToastUtils.showToastAsync("请填写其他平台账号")
            return
        }
        val wechat = binding.etWechat.text.toString()
        if (wechat.trim().isBlank()) {
            ToastUtils.showToastAsync("请填写联系方式")
            return
        }
        val videoPath = this.videoPath
        if (videoPath == null || videoPath.isEmpty()) {
            ToastUtils.showToastAsync("请选择视频")
            return
        }
        showLoading()
        // Loading stays visible across both uploads and the final request.
        initUpload(videoPath, false) { url ->
            videoUrl = url
            uploadCover()
        }
    }

    /**
     * Declared as a fun interface so the upload steps can be chained with lambdas.
     */
    fun interface UploadCallback {
        fun onUploaded(url: String)
    }
    private fun observeSubmitResult() {
        viewModel = CircleViewModel()
        viewModel.applyMasterResult().observe(this) { bean ->
            hideLoading()
            // On failure the user stays on the page; a retry uploads both files again.
            if (bean.code == 0) {
                ToastUtils.showToastAsync("提交成功，等待审核")
                finish()
            } else {
                ToastUtils.showToastAsync(bean.msg.toString())
            }
        }
    }

    // 显示客服提示
    fun initData() {
        binding.tvTip.text = "添加客服${getUserInfo().groupAuthByQuan}可快速通过审核"
    }

    // 初始化视图
    fun initView() {
        val list = BaseAppLication.cachedStrings
        tagAdapter = DefinitionTagAdapter(this, list)
        binding.rvDefinition.adapter = tagAdapter
        binding.rvDefinition.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                this,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                false
            )
    }

    private fun chooseVideo() {
        // If either permission is missing, the tap does nothing.
        if (hasStoragePermission() && hasCameraPermission()) {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideImageLoader2.getInstance())
                .setSelectionMode(1)
                .isPreviewVideo(true)
                .setMaxSelectNum(1)
                .setRecordVideoMaxSecond(45)
                .setRecordVideoMinSecond(10)
                .setFilterVideoMaxSecond(45)
                .setFilterVideoMinSecond(10)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onCancel() {}

                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        // Only one item can be selected, so the first result is the chosen video.
                        videoPath = result[0].realPath
                        coverPath = VideoCoverExtractor.extractVideoCover(videoPath!!)
                        ImageLoader.loadImage(coverPath, binding.ivVideo, "")
                    }
                })
        }
    }

    private fun uploadCover() {
        // Runs only after the video upload succeeded; coverPath was set together with videoPath in
        // chooseVideo.
        initUpload(coverPath!!, true) { url ->
            videoCoverUrl = url
            submitAuth()
        }
    }

    private fun submitAuth() {
        val map = HashMap<String, Any>()
        map["userId"] = getUserInfo().id.toString()
        map["nick"] = getUserInfo().nick
        // The phone field is always sent as an empty string.
        map["phone"] = ""
        map["platform"] =  binding.etPlatform.text.toString().trim()
        map["wechatNum"] = binding.etWechat.text.toString().trim()
        // Sends the tag text, not its index.
        map["definition"] = BaseAppLication.cachedStrings[tagAdapter.selectedPosition()]
        map["video"] = videoUrl
        map["videoCover"] = videoCoverUrl
        // 发起提交
        viewModel.applyMaster(map)
    }

    private fun doUpload(path: String, isCover: Boolean, callback: UploadCallback) {
        UploadManager.getInstance().upload("image/", path, object : UploadManager.UploadListener {
            override fun success(url: String) {
                println("----->" + " " + url + "    " + Thread.currentThread().name)
                // The callback touches views and starts the next step of the chain, so it is
                // posted to the UI thread.
                runOnUiThread {
                    // 切回主线程回调
                    callback.onUploaded(url)
                }
            }

            override fun progress(progress: Int) {
                println("----->" + " " + progress)
            }

            // The toast names the stage that failed, and the chain stops here with nothing
            // submitted.
            override fun failure() {
                if (isCover) {
                    ToastUtils.showToastAsync("上传封面失败,请重试")
                } else {
                    ToastUtils.showToastAsync("上传视频失败,请重试")
                }
                hideLoading()
            }
        })
    }

    private fun initUpload(path: String, isCover: Boolean, callback: UploadCallback) {
        UploadManager.getInstance().initialize(object : UploadInitCallback() {
            override fun initSucess() {
                super.initSucess()
                doUpload(path, isCover, callback)
            }

            // An init failure only hides loading; no message is shown.
            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }


}

/*
 * Lets the user write a profile for joining a circle, pick and upload a cover image, and submit
 * both to the view model. The circle comes from the "data" intent extra and the user from
 * UserInfoStore. Picking an image starts a chain: upload SDK init, Luban compression, then upload,
 * which stores the URL in coverImage. Submit reads coverImage at click time, and the save result
 * observer closes the screen on code 0.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import config.AppConfig
import databinding.CircleCreateProfileBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import upload.UploadManager
import userinfo.UserInfoStore
import viewmodel.CircleViewModel
import java.io.File

class CircleCreateProfileActivity : BaseActivityNew() {
    private var pickType = -1

    /**
     * Empty until the upload succeeds, then the returned URL. If the upload fails, it stays empty.
     */
    private var coverImage = ""

    private var pickedPath = ""

    lateinit var binding: CircleCreateProfileBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleCreateProfileBinding.inflate(layoutInflater)
       setContentView(binding.root)
        setToolbar(binding.toolbar)
        // Runs before bindClickListeners because onSubmitClick uses the lateinit viewModel created
        // here.
        observeSaveResult()
        bindClickListeners()
        initView()
        initData()
    }

    private fun initView() {

    }

    private var circleBean :CircleBean? =null
    private fun initData(){
        // With no "data" extra circleBean stays null, the header keeps its defaults, and submit
        // leaves out every group field.
        intent.getSerializableExtra("data")?.let { circleBean = it as CircleBean }
        circleBean?.let {
            ImageLoader.loadImage(it.groupHeads,binding.ivCover)
            binding.tvGroupName.text = it.minGroupName
        }
        val userBean = UserInfoStore.getUserInfo(this)
        userBean.data?.let {
            val imageUrl = it.pic
            ImageLoader.loadImage(imageUrl,binding.ivAvatar)
            binding.tvNick.text = it.nick
        }
    }


    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener {
            onBackClick(it)
        }
        binding.btnSubmit.setOnClickListener {
            onSubmitClick(it)
        }
        binding.ivBgBig.setOnClickListener {
            onPickImageClick(it)
        }
    }
    private lateinit var viewModel: CircleViewModel
    private fun observeSaveResult() {
        viewModel = CircleViewModel()
        // Any code other than 0 keeps the screen open and shows the server's msg.
        viewModel.getSaveResult().observe(this) { result ->
            if (result.code == 0) {
                finish()
            }else{
                ToastUtils.showToast(result.msg)
            }
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onSubmitClick(view: View) {
        // Built fresh on each click, so fields reflect the current text and coverImage.
        val p  = HashMap<String,Any>()
        circleBean?.let {
            p["groupId"] = it.id
            p["minGroupName"] = it.minGroupName
            p["groupHeads"] = it.groupHeads
            p["groupClass"] = it.groupClass
            p["isMoney"] = it.isMoney
            p["moneyNum"] = it.moneyNum
            p["trendsLabel"] = it.trendsLabel
            p["trendsLimits"] = it.trendsLimits
            p["isOneDay"] = it.isOneDay
        }
        val userBean = UserInfoStore.getUserInfo(this)
        p["userId"] = userBean.data.id
        // Trimmed, so a body of only spaces is sent as an empty string.
        p["content"] = binding.etContent.text.toString().trim()
        p["groupCoverImage"] = ""
        p["isLookWechat"] = 2
        // Sends whatever coverImage holds now: an empty string if the upload is still running or
        // has failed.
        p["groupCoverImage"] = coverImage
        viewModel.saveCircle(p)
    }

    fun onPickImageClick(view: View) {
        // If the permission check fails nothing opens and no message is shown.
        if (checkPermission()) {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageLoader2.getInstance()) // 设置自定义加载图片回调
                .isDisplayCamera(!AppConfig.showCamera) // 是否开启拍照功能
                .setSelectionMode(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        pickType = 2
                        // Only the first picked item is used; the selection mode is set to 1
                        // above.
                        val rs = result[0]
                        pickedPath = rs.realPath
                        // Cleared before the new upload so an older picture's URL is not submitted
                        // with this one.
                        coverImage = ""
                        ImageLoader.loadBigImage(pickedPath, binding.ivBgBig)
                        // The loading dialog is closed on SDK init failure, upload success or
                        // upload failure; a compression error does not close it, because it still
                        // goes on to upload.
                        showLoading("上传中。。。")
                        initUploadSdk()
                    }

                    override fun onCancel() {
                        //已取消选择
                    }
                })
        }
    }

    private fun initUploadSdk() {
        // The SDK is initialised again on every pick, and only a successful init goes on to
        // compression.
        val uploadManager = UploadManager.getInstance()
        uploadManager.initialize(object : UploadInitCallback() {
            override fun initFail() {
                // 处理初始化失败的情况
                super.initFail()
                // Init failure shows no message and leaves coverImage empty.
                dismissLoading()
            }

            override fun initSucess() {
                // 处理初始化成功的情况
                super.initSucess()
                compressImage(pickedPath)
            }
        })
    }

    private fun compressImage(path: String) {
        top.zibin.luban.Luban.with(this)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : top.zibin.luban.OnCompressListener {
                override fun onSuccess(file: File) {
                    Log.e("zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB")
                    uploadImage(file.absolutePath)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // Falls back to uploading the uncompressed original.
                    uploadImage(path)
                }

                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }
            })
            .launch()
    }

    private fun uploadImage(path: String) {

        val uploadManager = UploadManager.getInstance()
        // Files are uploaded under the "image/" prefix.
        uploadManager.uploadFile("image/", path, object : UploadManager.UploadListener {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url")
                // 处理上传成功的情况
                dismissLoading()
                // Holds the remote URL, so a later submit sends it as groupCoverImage.
                coverImage = url
            }

            override fun failure() {
                println("-----> failure")
                // 处理上传失败的情况
                dismissLoading()
                // coverImage stays empty here, so a later submit still sends no cover.
                ToastUtils.showToast("上传失败")
            }
        })

    }
}

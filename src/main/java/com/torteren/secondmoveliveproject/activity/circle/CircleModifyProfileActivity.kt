/*
 * Lets the user edit a circle's name, tag, description, head image and background image, then
 * sends the changes through CircleViewModel.modifyCircle. The existing CircleBean comes in as the
 * "data" intent extra and fills the views. Picking an image records its kind and path, initialises
 * the uploader, compresses the file with Luban and uploads it. On success the path is replaced by
 * the returned URL and the form is submitted at once. The Save button submits without uploading,
 * reusing the bean's stored images when no image is pending. A successful modify result closes the
 * screen, and tags are only fetched on the first tag click.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.dialog.EditTextDialog
import com.torteren.secondmoveliveproject.dialog.SelectionDialog
import userinfo.UserInfoStore
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import viewmodel.CircleViewModel
import java.io.File
import mg.CircleModifyProfileBinding
import uploadcallback.UploadInitCallback
import upload.UploadManager

/**
 * 编辑封面&标签&名称
 */
class CircleModifyProfileActivity : BaseActivityNew() {
    private lateinit var binding: CircleModifyProfileBinding

    private var circleBean: CircleBean? = null

    private lateinit var viewModel: CircleViewModel

    /**
     * Holds the local path of a just-picked image until its upload succeeds, then the remote URL.
     * It is reset to empty on uploader init failure, on upload failure and on every modify result,
     * so blank means no image is pending.
     */
    private var selectedImagePath: String = ""
    /**
     * Set to 1 by a pick from the cover view, which is sent as groupHeads, and to 2 by a
     * background pick, which is sent as groupCoverImage. It stays -1 before any pick.
     */
    private var selectedImageType: Int = -1

    /**
     * Filled from circleTagsResult; empty means the tags have not been loaded yet.
     */
    private var tags = arrayListOf<String>()

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleModifyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.setTitleBarView(binding.titleBar)
        // The view model is created here, so this call must come before any listener that uses
        // viewModel can fire.
        observeViewModel()
        bindListeners()
        initView()
        initData()
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Submits whatever selectedImagePath holds at this moment; if it is blank, the bean's
        // existing images are sent again.
        binding.tvSave.setOnClickListener {
            showLoading("上传中。。。")
            submitCircle()
        }
        binding.layoutBg.setOnClickListener {
            // Both permission checks must pass before the picker opens. Single selection is
            // requested, and the callbacks read only result[0].
            if (checkStoragePermission() && checkCameraPermission()) {
                // 背景
                com.luck.picture.lib.basic.PictureSelector.create(this)
                    .openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage())
                    .setImageEngine(GlideImageLoader2.getInstance())
                    .setSelectionMode(1)
                    .forResult(BackgroundImagePicker(this))
            }
        }
        binding.ivCover.setOnClickListener {
            if (checkStoragePermission() && checkCameraPermission()) {
                // 封面
                com.luck.picture.lib.basic.PictureSelector.create(this)
                    .openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage())
                    .setImageEngine(GlideImageLoader2.getInstance())
                    .setSelectionMode(1)
                    .forResult(CoverImagePicker(this))
            }
        }
        binding.layoutName.setOnClickListener {
            var dialog = EditTextDialog(this)
            dialog.binding.tvTitle.text = "圈子名称"
            dialog.binding.etInput.hint = "请输入圈子名称"
            dialog.binding.tvConfirm.setOnClickListener {
                val name = dialog.binding.etInput.text.toString().trim()
                // A blank name shows a toast and leaves the dialog open and the shown name
                // unchanged.
                if (name.isBlank()) {
                    ToastUtils.showToastAsync("请输入圈子名称")
                    return@setOnClickListener
                }
                binding.tvName.text = name
                dialog.dialog.dismiss()
            }
        }
        binding.layoutTag.setOnClickListener {
            // The first click only starts loading. The dialog is opened from the circleTagsResult
            // observer once data arrives, so a failed load only shows a toast and the next click
            // tries again.
            if (tags.isEmpty()) {
                viewModel.loadCircleTags()
                return@setOnClickListener
            }
            showTagDialog()
        }


    }

    private fun initUploader() {
        // Compression starts only after the uploader has initialised, and it reads
        // selectedImagePath at that point.
        UploadManager.instance.get().init(object : UploadInitCallback() {
            // On init failure the loading indicator is hidden and the pending image is dropped,
            // with no message shown.
            override fun initFail() {
                super.initFail()
                hideLoading()
                selectedImagePath = ""
            }

            override fun initSucess() {
                super.initSucess()
                compressImage(selectedImagePath)
            }
        })
    }

    private fun observeViewModel() {
        viewModel = CircleViewModel()
        // Every modify result ends the loading state and clears the pending image. Code 0 closes
        // the screen; any other code shows msg.
        viewModel.modifyCircleResult().observe(this) {
            hideLoading()
            selectedImagePath = ""
            if (it.code == 0) {
                finish()
                return@observe
            }
            ToastUtils.showToastAsync(it.msg)
        }
        viewModel.circleTagsResult().observe(this) {
            if (it.code == 0) {
                // Tags are appended, not replaced; they are only requested while the list is
                // empty.
                tags.addAll(it.data)
                showTagDialog()
                return@observe
            }
            ToastUtils.showToastAsync(it.msg)
        }
    }

    /**
     * Luban leaves files under 200 KB uncompressed because of ignoreBy(200). The upload goes ahead
     * either way: with the compressed file on success, or with the original path on error.
     */
    private fun compressImage(path: String) {
        //压缩
        top.zibin.luban.Luban.with(this).load(File(path)).ignoreBy(200)
            .setCompressListener(object : top.zibin.luban.OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + (file.length() / 1024) + "KB"
                    )
                    uploadImage(file.absolutePath)
                }

                override fun onError(th: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadImage(path)
                }
            }).launch()
    }

    /**
     * 标签
     */
    private fun showTagDialog() {
        // The chosen item only updates tvTag, which submitCircle later reads as groupClass.
        val dialog = SelectionDialog(this)
        dialog.binding.tvTitle.text = "圈子标签"
        dialog.items = tags
        dialog.listener = object : SelectionDialog.OnItemSelectedListener {
            override fun onItemSelected(item: String) {
                binding.tvTag.text = item
            }
        }
        dialog.dialog.show()
    }

    /**
     * 提交圈子资料的修改
     */
    private fun submitCircle() {
        // If circleBean is null, only minGroupName, userId and content go into the map.
        val map = hashMapOf<String, Any>()
        circleBean?.let { bean ->
            map.put("groupId", bean.id)
            map.put("groupClass", binding.tvTag.text.toString().trim())
            map.put("isMoney", bean.isMoney)
            map.put("moneyNum", bean.moneyNum)
            map.put("trendsLabel", bean.trendsLabel)
            map.put("trendsLimits", bean.trendsLimits)
            map.put("isOneDay", bean.isOneDay)
            // With no pending image, both image fields fall back to the bean's values, and null
            // becomes an empty string. With a pending image, only the field for selectedImageType
            // is added. For example, type 1 with URL u sends groupHeads=u and no groupCoverImage.
            if (selectedImagePath.isBlank()) {
                map.put("groupCoverImage", bean.groupCoverImage ?: "")
                map.put("groupHeads", bean.groupHeads ?: "")
            } else {
                if (selectedImageType == 2) map.put("groupCoverImage", selectedImagePath)
                else map.put("groupHeads", selectedImagePath)
            }
            map.put("isLookWechat", bean.isLookWechat)
        }
        map.put("minGroupName", binding.tvName.text.toString().trim())
        map.put("userId", UserInfoStore.getUserInfo(this).getData().getId())
        map.put("content", binding.etContent.text.toString().trim())
        viewModel.modifyCircle(map)
    }


    fun initView() {

    }

    fun initData() {
        // The extra is cast directly to CircleBean. If the extra is missing, circleBean stays null
        // and the views keep their layout defaults.
        intent.getSerializableExtra("data")?.let {
            circleBean = it as CircleBean
        }
        //设置圈子数据
        circleBean?.let {
            val imageLoader = ImageLoader
            imageLoader.loadAvatar(it.groupHeads, binding.ivCover)
            // The background views are filled from groupCoverImage only when it is non-blank.
            if (!it.groupCoverImage.isNullOrBlank()) {
                imageLoader.loadImage(it.groupCoverImage, binding.ivBgBig)
                imageLoader.loadImage(it.groupCoverImage, binding.ivBg)
            }
            binding.tvName.text = it.minGroupName
            binding.etContent.setText(it.content ?: "")
            binding.tvTag.text = it.groupClass.toString()
        }
    }

    /**
     * Uploads under the "image/" prefix. Progress is only printed.
     */
    private fun uploadImage(path: String) {
        UploadManager.instance.get().upload("image/", path, object : UploadManager.UploadListener {
            override fun failure() {
                println("-----> failure")
                hideLoading()
                selectedImagePath = ""
                ToastUtils.showToastAsync("上传失败")
            }

            override fun progress(progress: Int) {
                println("-----> ${progress}")
            }

            // A successful upload submits the whole form straight away with the URL in place of
            // the local path. Picking an image therefore also saves the name, tag and content
            // shown at that moment.
            override fun success(url: String) {
                println("-----> $url")
                hideLoading()
                selectedImagePath = url
                submitCircle()
            }
        })
    }

    /**
     * Handles picks from the cover view. It shows the local file in ivCover and starts the upload
     * chain through initUploader.
     */
    private class CoverImagePicker(val activity: CircleModifyProfileActivity) :
        com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            activity.selectedImageType = 1
            activity.selectedImagePath = result[0].realPath
            val imageLoader = ImageLoader
            imageLoader.loadImage(activity.selectedImagePath, activity.binding.ivCover)
            activity.showLoading("上传中。。。")
            activity.initUploader()
        }

        override fun onCancel() {
        }
    }

    /**
     * Handles picks from the background area. It shows the file in both ivBg and ivBgBig, and type
     * 2 makes submitCircle send the uploaded URL as groupCoverImage.
     */
    private class BackgroundImagePicker(val activity: CircleModifyProfileActivity) :
        com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            activity.selectedImageType = 2
            //封面和背景图
            activity.selectedImagePath = result[0].realPath
            val imageLoader = ImageLoader
            imageLoader.loadImage(activity.selectedImagePath, activity.binding.ivBg)
            imageLoader.loadImage(activity.selectedImagePath, activity.binding.ivBgBig)
            activity.showLoading("上传中。。。")
            activity.initUploader()
        }

        override fun onCancel() {
        }
    }
}

/*
 * Shows the user's custom images in a four-column grid, adds one image at a time and deletes
 * selected images in an edit mode. An add runs openImagePicker, then compressImage, then
 * initSdkAndUpload, then uploadImage, then vm.addImage. Each of these steps starts the next from
 * its callback. A successful add or delete result makes its observer call loadImages again, and
 * the list observer then rebuilds the adapter's items. The picker callback fills imageWidth and
 * imageHeight, and the upload callback reads them. editMode and adapter.selected hold the
 * selection state shared by the manage, delete and selection-change handlers.
 */
package com.by.im.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chengz.czapp.R
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.dialog.PromptDialog
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ToastUtils
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import com.luck.picture.lib.basic.PictureSelector
import viewmodel.ChatViewModel
import com.luck.picture.lib.config.SelectMimeType
import databinding.ActivityCustomImageManagerBinding
import imageadapter.CustomImageAdapter
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import uploadcallback.UploadInitCallback
import upload.UploadManager
import userinfo.UserInfoStore
import java.io.File

class CustomImageManagerActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCustomImageManagerBinding

    private lateinit var vm: ChatViewModel
    lateinit var adapter: CustomImageAdapter

    /**
     * Taken from the picked LocalMedia before compression, so addImage receives the picked image's
     * dimensions, not those read from the compressed file.
     */
    var imageWidth: Int = 0
    var imageHeight: Int = 0

    /**
     * Toggled by the manage button and passed to the adapter on every toggle.
     */
    private var editMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomImageManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(binding.titleBar)

        // observeViewModel has to run before initData because it creates vm, which loadImages is
        // called on. initView creates the adapter that the list observer fills.
        this.observeViewModel()
        this.bindListeners()
        this.initView()
        this.initData()
    }

    private fun bindListeners() {
        // 返回
        binding.ivBack.setOnClickListener {
            this@CustomImageManagerActivity.finish()
        }

        binding.tvManage.setOnClickListener {
            editMode = !editMode
            // Turning edit mode off clears the selection, resets the tip text and disables delete.
            // The next edit session therefore starts with nothing selected.
            if (editMode) {
                binding.layoutBottom.visibility = View.VISIBLE
                binding.tvManage.text = "取消"
            } else {
                binding.layoutBottom.visibility = View.GONE
                binding.tvManage.text = "整理"
                binding.tvTip.text = "添加的单个表情"
                adapter.selected.clear()
                binding.tvDelete.setTextColor(resources.getColor(R.color.gray_400))
                binding.tvDelete.isEnabled = false
            }
            adapter.setEditMode(editMode)
            // The whole grid is redrawn so that every cell picks up the new mode.
            adapter.notifyDataSetChanged()
        }

        binding.tvDelete.setOnClickListener {
            // Nothing selected (e.g. right after a delete) leaves no ids to send.
            if (adapter.selected.isEmpty()) return@setOnClickListener
            val dialog = PromptDialog(this)
            dialog.dialog.show()
            dialog.binding.tvContent.text = "确定删除当前选中图片？"
            dialog.binding.tvConfirm.setOnClickListener {
                // Each id gets a leading comma, and substring(1) drops the first one. For example,
                // ids 5 and 9 build ",5,9", which becomes "5,9". The isEmpty check above
                // guarantees there is a leading comma to drop.
                var selectIds = ""
                for (entry in adapter.selected) {
                    val image = entry.value
                    selectIds += "," + image.id
                }
                val userId = UserInfoStore.getUserInfo(this@CustomImageManagerActivity).data.id
                // The outcome arrives in the getDeleteData observer, which reloads the list on
                // success.
                vm.deleteImages(userId, selectIds.substring(1))
                dialog.dialog.dismiss()
            }
        }
    }

    private fun initSdkAndUpload(imagePath: String) {
        // Upload starts only after the SDK init succeeds; on init failure nothing is uploaded and
        // an upload failure message is shown.
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                ToastUtils.showToastAsync("上传失败")
            }

            override fun initSucess() {
                super.initSucess()
                this@CustomImageManagerActivity.uploadImage(imagePath)
            }
        })
    }

    private fun uploadImage(imagePath: String) {
        UploadManager.getInstance().upload("image/", imagePath, object : UploadManager.UploadListener{
            override fun success(url: String) {
                println("-----> $url")
                // file extension of the uploaded image
                val type = url.substring(url.lastIndexOf("."))
                // The result reaches the getCreateData observer, which reloads the list instead of
                // inserting the new image locally.
                vm.addImage(UserInfoStore.getUserInfo(this@CustomImageManagerActivity).data.id, url, if (type == ".gif") 2 else 1,
                    this@CustomImageManagerActivity.imageWidth, this@CustomImageManagerActivity.imageHeight)
            }

            override fun failure() {
                println("-----> failure")
                ToastUtils.showToastAsync("上传失败")
            }

            override fun progress(percent: Int) {
                println("-----> $percent")
            }

        })
    }

    private fun observeViewModel() {
        vm = ChatViewModel()
        vm.getCreateData().observe(this, Observer<WrapperBean<Any>>{
            // A code of 0 counts as success. Any other code shows the server's msg and leaves the
            // list unchanged.
            if (it.code == 0) {
                vm.loadImages(UserInfoStore.getUserInfo(this).data.id)
            } else {
                ToastUtils.showToastAsync(it.msg)
            }
        })
        vm.getImagesData().observe(this, Observer<WrapperBean<ArrayList<CustomImageBean>>> {
            if (it.code == 0) {
                // The list is rebuilt from scratch with a blank CustomImageBean at position 0,
                // matching initView. Loaded images always follow that first entry.
                adapter.items.clear()
                adapter.items.add(CustomImageBean())
                adapter.items.addAll(it.data)
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToastAsync(it.msg)
            }
        })
        vm.getDeleteData().observe(this, Observer<WrapperBean<Any>> {
            if (it.code == 0) {
                // The deleted entries no longer exist, so their selection is dropped before the
                // reload.
                adapter.selected.clear()
                vm.loadImages(UserInfoStore.getUserInfo(this).data.id)
            } else {
                ToastUtils.showToastAsync(it.msg)
            }
        })
    }

    private fun openImagePicker() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageLoader2.getInstance())
            .setMaxSelectNum(1)
            .forResult(object: OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    if (result.isEmpty()) return
                    val media = result[0]

                    // The compressed path is preferred over realPath, then the plain path; if all
                    // are empty the pick is ignored.
                    val file = when {
                        !TextUtils.isEmpty(media.compressPath) -> media.compressPath
                        !TextUtils.isEmpty(media.realPath) -> media.realPath
                        !TextUtils.isEmpty(media.path) -> media.path
                        else -> ""
                    }

                    if (!TextUtils.isEmpty(file)) {
                        // The dimensions are stored only when a usable path exists, so an ignored
                        // pick leaves the previous values in place.
                        this@CustomImageManagerActivity.imageWidth = media.getWidth()
                        this@CustomImageManagerActivity.imageHeight = media.getHeight()
                        this@CustomImageManagerActivity.compressImage(file)
                    }
                }
                override fun onCancel() {}
            })
    }

    private fun compressImage(filePath: String) {
        Luban.with(this)
            .load(File(filePath))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    // Whether or not Luban compressed the file, the path it hands back is
                    // uploaded.
                    this@CustomImageManagerActivity.initSdkAndUpload(file.absolutePath)
                }

                override fun onError(error: Throwable) {
                    // If compression fails, the original picked file is uploaded, so an add does
                    // not stop on a compression error.
                    this@CustomImageManagerActivity.initSdkAndUpload(filePath)
                }
            }).launch()
    }

    private fun initData() {
        vm.loadImages(UserInfoStore.getUserInfo(this).data.id)
    }

    private fun initView() {
        adapter = CustomImageAdapter(this)
        // The blank entry at index 0 is present before the first load, so the grid shows one cell
        // even with no images loaded.
        adapter.items.add(CustomImageBean())
        binding.recyclerView.setAdapter(adapter)
        // The grid has four columns.
        binding.recyclerView.setLayoutManager(GridLayoutManager(this, 4))

        adapter.setListener(object : CustomImageAdapter.Listener {
            override fun onAddClick() {
                this@CustomImageManagerActivity.openImagePicker()
            }

            override fun onSelectionChanged() {
                // Delete is enabled only while at least one image is selected. The tip and the
                // delete label both show the count; for example, three selected shows 3 in each.
                if (adapter.selected.isEmpty()) {
                    binding.tvDelete.setTextColor(resources.getColor(R.color.gray_400))
                    binding.tvDelete.isEnabled = false
                } else {
                    binding.tvDelete.setTextColor(resources.getColor(R.color.red))
                    binding.tvDelete.isEnabled = true
                }
                binding.tvTip.text = "已选择${adapter.selected.size}个表情"
                binding.tvDelete.text = "删除（${adapter.selected.size}）"
            }

        })
    }
}

/*
 * Collects a circle's cover image and name. cover holds either a URL pre-filled from a CircleBean
 * passed under "data" or a local path from the picker. isValid checks cover first and then the
 * name, so at most one toast shows. setCallback uploads a local cover, or reports an existing URL
 * at once.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.chengz.czapp.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import upload.UploadManager

/**
 * 创建/编辑圈子第一步：封面与圈名。setCallback 时上传新选的封面（已是网址则直接回调）
 */
class CoverFragment : Fragment() {

    /**
     * Both success methods have empty defaults and are called in order; onUploadFailed must be
     * implemented.
     */
    interface CoverCallback {
        fun onUploadSuccess(url: String) {}
        fun onUploaded(url: String) {}
        fun onUploadFailed()
    }

    private lateinit var ivCover: ImageView
    private lateinit var etName: EditText
    /**
     * Stays empty until it is pre-filled or a picture is picked, which isValid rejects.
     */
    private var cover = ""

    val minGroupName: String
        get() = etName.text.toString().trim()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_circle_cover, container, false)
        ivCover = root.findViewById(R.id.iv_cover)
        etName = root.findViewById(R.id.et_name)
        (arguments?.getSerializable("data") as CircleBean?)?.let {
            cover = it.groupHeads ?: ""
            etName.setText(it.minGroupName)
            ImageLoader.loadImage(cover, ivCover)
        }
        ivCover.setOnClickListener { pickCover() }
        return root
    }

    private fun pickCover() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageLoader2.getInstance())
            .setSelectionMode(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first picked image is used.
                    cover = result[0].realPath
                    ImageLoader.loadImage(cover, ivCover)
                }

                override fun onCancel() {}
            })
    }

    fun isValid(): Boolean {
        if (cover.isBlank()) {
            ToastUtils.showToastAsync("请选择圈子封面")
            return false
        }
        if (minGroupName.isBlank()) {
            ToastUtils.showToastAsync("请填写圈子名称")
            return false
        }
        return true
    }

    fun checkInput() = isValid()

    fun setCallback(callback: CoverCallback) {
        // A URL is reported directly without uploading.
        if (cover.startsWith("http")) {
            callback.onUploadSuccess(cover)
            callback.onUploaded(cover)
            return
        }
        UploadManager.getInstance().uploadFile("image/", cover, object : UploadManager.UploadListener {
            override fun success(url: String) {
                // Stores the URL so a later setCallback call takes the http branch instead of
                // uploading again.
                cover = url
                callback.onUploadSuccess(url)
                callback.onUploaded(url)
            }

            override fun failure() = callback.onUploadFailed()

            override fun progress(percent: Int) {}
        })
    }
}

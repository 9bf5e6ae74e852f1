/*
 * Collects a circle's intro text, up to 9 background images and an optional video. It is
 * pre-filled from a CircleBean passed under "data". images always ends with a blank entry that
 * acts as PhotoAdapter's add tile, until 9 real images fill it. setCallback uploads the local
 * images one at a time, then a local video, and reports the resulting URLs. Entries that already
 * start with http are passed through without uploading.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.circle.ui.PhotoAdapter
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
 * 创建/编辑圈子第三步：介绍、背景图（最多 9 张）与视频。setCallback 时依次上传本地图片和视频后回调网址
 */
class ContentFragment : Fragment() {

    /**
     * Both success methods have empty defaults and both fire in order when uploads finish.
     * onUploadFailed must be implemented, and isVideo tells whether the image or the video stage
     * failed.
     */
    interface ContentCallback {
        fun onUploadSuccess(imgs: ArrayList<String>, video: String) {}
        fun onUploaded(urls: ArrayList<String>, videoUrl: String) {}
        fun onUploadFailed(isVideo: Boolean)
    }

    private lateinit var etContent: EditText
    private lateinit var ivVideo: ImageView
    /**
     * Starts as a single blank placeholder; real paths are inserted before it.
     */
    private val images = arrayListOf("")
    private lateinit var photoAdapter: PhotoAdapter
    /**
     * Empty when there is no video; holds a local path until setCallback replaces it with the
     * uploaded URL.
     */
    private var video = ""

    val content: String
        get() = etContent.text.toString().trim()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_circle_content, container, false)
        etContent = root.findViewById(R.id.et_content)
        ivVideo = root.findViewById(R.id.iv_video)
        (arguments?.getSerializable("data") as CircleBean?)?.let {
            etContent.setText(it.content)
            // Background URLs are comma-joined and blank pieces are dropped. Inserting at 0 keeps
            // the placeholder last: "a,b," gives [a, b, ""].
            it.groupBackground?.split(",")?.filter { s -> s.isNotBlank() }?.let { urls -> images.addAll(0, urls) }
            video = it.groupVideo ?: ""
            if (video.isNotBlank()) ImageLoader.loadImage(video, ivVideo)
        }
        photoAdapter = PhotoAdapter(images)
        photoAdapter.setListener(object : PhotoAdapter.PhotoAdapterListener {
            // The size includes the placeholder: 3 photos plus the blank make 4, so 6 more may be
            // picked, reaching 9.
            override fun onAdd() = pick(SelectMimeType.ofImage(), 10 - images.size)

            override fun onDelete(pos: Int) {
                images.removeAt(pos)
                // Deleting from a full list (9 real, no blank) restores the add placeholder.
                if (images.none { it.isBlank() }) images.add("")
            }
        })
        root.findViewById<RecyclerView>(R.id.rv_images).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = photoAdapter
        }
        ivVideo.setOnClickListener { pick(SelectMimeType.ofVideo(), 1) }
        return root
    }

    private fun pick(mimeType: Int, max: Int) {
        PictureSelector.create(this)
            .openGallery(mimeType)
            .setImageEngine(GlideImageLoader2.getInstance())
            .setMaxSelectNum(max)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (mimeType == SelectMimeType.ofVideo()) {
                        // Only the first picked item is used for the video.
                        video = result[0].realPath
                        ImageLoader.loadImage(video, ivVideo)
                        return
                    }
                    // Each pick is inserted before the last entry. Example: 8 real plus the blank,
                    // with 1 picked, makes size 10, so the trailing blank is dropped, leaving 9
                    // real images.
                    result.forEach { images.add(images.size - 1, it.realPath) }
                    if (images.size > 9) images.removeAt(images.size - 1)
                    photoAdapter.notifyDataSetChanged()
                }

                override fun onCancel() {}
            })
    }

    fun isContentValid(): Boolean {
        if (content.isBlank()) {
            ToastUtils.showToastAsync("请填写圈子介绍")
            return false
        }
        return true
    }

    /**
     * Alias of isContentValid.
     */
    fun checkInput() = isContentValid()

    /**
     * Despite its name, this starts the uploads. next() uses urls.size as the index of the next
     * image, so each success appends and recurses, and any failure ends the chain. With no images
     * and no video, both success callbacks fire at once with an empty list and "".
     */
    fun setCallback(callback: ContentCallback) {
        val urls = ArrayList<String>()
        val pending = images.filter { it.isNotBlank() }
        fun next() {
            if (urls.size < pending.size) {
                upload(pending[urls.size], { urls.add(it); next() }) { callback.onUploadFailed(false) }
            } else if (video.isNotBlank() && !video.startsWith("http")) {
                // video is replaced by its URL, so the next call of next() goes to the final
                // branch.
                upload(video, { video = it; next() }) { callback.onUploadFailed(true) }
            } else {
                callback.onUploadSuccess(urls, video)
                callback.onUploaded(urls, video)
            }
        }
        next()
    }

    /** 已是网址的不再上传 */
    private fun upload(path: String, done: (String) -> Unit, failed: () -> Unit) {
        if (path.startsWith("http")) {
            done(path)
            return
        }
        // Images and video both upload under the same "image/" prefix.
        UploadManager.getInstance().uploadFile("image/", path, object : UploadManager.UploadListener {
            override fun success(url: String) = done(url)
            override fun failure() = failed()
            override fun progress(percent: Int) {}
        })
    }
}

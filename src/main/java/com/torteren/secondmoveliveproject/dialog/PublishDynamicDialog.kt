/*
 * Drives a dialog for publishing a post: the user types text, picks up to three images in a
 * three-column grid, then taps publish. selectedMedia is kept ending with one empty LocalMedia
 * that serves as the add tile, so the real image count is size - 1. With images, submit
 * initialises UploadManager, compresses each image with Luban, uploads every resulting path and
 * calls postDynamic only after all uploads have reported back; without images it posts the text
 * directly. total, completedCount, hasFailed and the two path lists are shared by these
 * asynchronous callbacks and reset at the start of each run.
 */
package com.torteren.secondmoveliveproject.dialog

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import callback.UploadInitCallback
import com.chengz.czapp.R
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder2
import com.torteren.secondmoveliveproject.bean.RemindDynamicBean
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.utils.DateTimeUtils
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ImageUtils
import com.torteren.secondmoveliveproject.utils.SharedPrefs
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.request.PostRequest
import databinding.PublishDialogBinding2
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import upload.UploadManager

/**
 * 发布朋友圈弹框
 */
class PublishDynamicDialog(act: BaseActivity) {


    val activity = act
    private val binding = PublishDialogBinding2.inflate(activity.layoutInflater)
    val dialog = DialogUtils.createDialog(binding.root)
    /**
     * Picked images followed by one trailing placeholder that the adapter draws as the add button;
     * every count taken from this list subtracts that placeholder.
     */
    private val selectedMedia: java.util.ArrayList<LocalMedia?>
    lateinit var baseRVAdapter: BaseRecyclerAdapter<LocalMedia?>
    /**
     * Filled by compression callbacks in the order they arrive, not in selection order; the upload
     * starts once it holds total entries.
     */
    private val compressedPaths = ArrayList<String>()
    /**
     * URLs from successful uploads; postDynamic joins them with commas into the image parameter,
     * and submit clears the list at each attempt.
     */
    private val uploadedUrls = ArrayList<String>()
    /**
     * Number of real images in the current run, e.g. two picked images give 2; compression and
     * upload progress are both compared against it.
     */
    private var total: Int = 0
    /**
     * Counts finished uploads, successful or not, so that the last callback can choose between
     * posting and reporting failure.
     */
    private var completedCount: Int = 0
    /**
     * Set by any failed upload and read once all uploads finish, so a single failure stops the
     * post.
     */
    private var hasFailed: Boolean = false

    init {

        binding.ivClose.setOnClickListener { view: View ->
            this.dismissDialog(view)
        }
        selectedMedia = java.util.ArrayList<LocalMedia?>()

        // Seeds the placeholder so the grid shows an add tile from the start.
        selectedMedia.add(LocalMedia())
        binding.rvImages.layoutManager = GridLayoutManager(activity, 3)

        // The adapter uses this same list instance, so picker results and remove taps appear after
        // notifyDataSetChanged.
        baseRVAdapter = MediaAdapter(activity, selectedMedia)
        binding.rvImages.adapter = baseRVAdapter
        binding.tvPublish.setOnClickListener { view: View ->
            this.submit(
                view
            )
        }
    }


    private fun dismissDialog(view: View?) {
        dialog.dismiss()
    }

    private fun submit(view: View?) {
        // Rejects blank text with a toast before any loading view is shown.
        if (binding.etContent.getText().toString().isBlank()) {
            ToastUtils.showToastAsync("请填写发布内容")
            return
        }

        // 显示加载对话框
        activity.showLoading("正在发布...")
        uploadedUrls.clear()
        //初始化图片上传器
        if (selectedMedia.size - 1 > 0) {
            initUploader()
        } else {
            postDynamic()
        }
    }

    /**
     * Resolves a content URI through the MediaStore DATA column, or returns the path of a file
     * URI. Any other scheme, an empty cursor, or a query exception yields null. A null cursor
     * throws at !!, and the catch turns that into null as well.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        if ("content".equals(uri.getScheme(), ignoreCase = true)) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            try {
                context.getContentResolver().query(uri, projection, null, null, null)!!.use { cursor ->
                    val columnIndexOrThrow = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    if (cursor.moveToFirst()) {
                        return cursor.getString(columnIndexOrThrow)
                    }
                }
            } catch (e: Exception) {
                // 忽略异常，返回 null
            }
        } else if ("file".equals(uri.getScheme(), ignoreCase = true)) {
            // 对于文件URI（不常见），可以直接使用其path属性
            return uri.getPath()
        }
        return null
    }

    /**
     * The uploader has to be initialised before any upload. On success compression starts; on
     * failure the loading view is cleared and nothing is posted.
     */
    private fun initUploader() {
        //初始化上传工具类
        UploadManager.Companion.getInstance().initialize(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                activity.dismissLoading()
            }

            override fun initSucess() {
                super.initSucess()
                compressSelectedImages()
            }
        })
    }

    /**
     * Resets the per-run counters and then starts one compression per real image; the loop bound
     * leaves out the trailing placeholder.
     */
    private fun compressSelectedImages() {
        compressedPaths.clear()

        total = selectedMedia.size - 1
        completedCount = 0
        hasFailed = false

        // 压缩每张图片
        for (i in 0..<selectedMedia.size - 1) {
            val media = selectedMedia.get(i)
            val path = media!!.path

            compressImage(path)
        }
    }

    /**
     * Compresses one file with Luban and leaves files under the ignoreBy threshold uncompressed.
     * Both success and error append exactly one path, so compressedPaths reaches total once every
     * image has reported. Whichever callback adds the last path starts the upload.
     */
    private fun compressImage(path: String) {
        top.zibin.luban.Luban.with(activity)
            .load(File(path))                            //要压缩的图片
            .ignoreBy(100)
            .setCompressListener(
                object : top.zibin.luban.OnCompressListener {
                    //压缩开始前调用，可以在方法内启动loading UI
                    override fun onStart() {
                        Log.e("zq", "开始压缩")
                    }

                    //压缩成功后调用，返回压缩后的图片文件
                    override fun onSuccess(file: File) {
                        Log.e(
                            "zq",
                            "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                        )


                        // With total 3, the third arrival brings the size to 3 and triggers
                        // uploadCompressedImages.
                        compressedPaths.add(file.absolutePath)
                        // 当所有图片压缩完成后开始上传
                        if (compressedPaths.size == total) {
                            uploadCompressedImages()
                        }
                    }

                    //当压缩过程出现问题时调用
                    override fun onError(e: Throwable) {
                        Log.e("zq", "压缩失败,原图上传")
                        // Falls back to the original path, so a failed compression still counts
                        // toward total and the image is uploaded uncompressed.
                        compressedPaths.add(path)
                        // 当所有图片压缩完成后开始上传
                        if (compressedPaths.size == total) {
                            uploadCompressedImages()
                        }
                    }
                }
            ).launch()
    }

    /**
     * Posts the text, plus any uploaded image URLs, with an access token and a timestamp; city is
     * sent empty.
     */
    private fun postDynamic() {
        val params = HttpParams()
        params.put("city", "")
        params.put("message", binding.etContent.getText().toString())

        // 拼接图片URL

        var imageUrls = ""
        // Joins the URLs with a trailing comma and then trims it: [a, b] builds "a,b," and becomes
        // "a,b". With no URLs the image parameter is left out.
        for (i in uploadedUrls.indices) {
            imageUrls += uploadedUrls.get(i) + ","
        }
        if (imageUrls.length != 0) {
            imageUrls = imageUrls.substring(0, imageUrls.length - 1)
            params.put("image", imageUrls)
        }
        //参数
        val post = EasyHttp.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW)
            .params(params) as PostRequest
        post.accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                // Clears loading first, then parses the body as JSON. Only code 0 updates the
                // reminder record and closes the dialog; the server's msg is toasted whatever the
                // code.
                override fun onSuccess(t: String?) {
                    activity.dismissLoading()
                    StringBuilder().append("==").append(t)
                    try {
                        val jsonObject: JSONObject = JSONObject(t)
                        if (jsonObject.getInt("code") == 0) {
                            // Reads the reminder record stored as JSON under sp_remind_dynamic, or
                            // starts a fresh RemindDynamicBean when nothing is stored.
                            val sp_remind_dynamic = SharedPrefs(activity)
                            val sp_remind_dynamicjson =
                                sp_remind_dynamic.get("sp_remind_dynamic", "").toString()
                            var remindDynamicBean: RemindDynamicBean? = null
                            if (!TextUtils.isEmpty(sp_remind_dynamicjson)) {
                                remindDynamicBean = Gson().fromJson(
                                    sp_remind_dynamicjson,
                                    RemindDynamicBean::class.java
                                )
                            } else {
                                remindDynamicBean = RemindDynamicBean()
                            }


                            val date: String = DateTimeUtils.getCurrentDate()
                            if (!TextUtils.equals(remindDynamicBean!!.date, date)) {
                                remindDynamicBean.date = date
                            }


                            // Raises count to at least 3 and saves the record. A stored count of 1
                            // becomes 3 and is written back; a count of 3 or more is neither
                            // changed nor written.
                            if (remindDynamicBean.count < 3) {
                                remindDynamicBean.count = 3
                                sp_remind_dynamic.put(
                                    "sp_remind_dynamic",
                                    Gson().toJson(remindDynamicBean)
                                )
                            }

                            // The dialog closes only on success, so the typed text stays available
                            // for another try.
                            dialog.dismiss()
                        }
                        ToastUtils.showToastAsync(jsonObject.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // On a network or API error, loading is cleared, a generic failure toast is shown
                // and the dialog stays open.
                override fun onError(e: ApiException) {
                    activity.dismissLoading()
                    StringBuilder().append("==").append(e.message)
                    ToastUtils.showToastAsync("发布失败")
                }
            })
    }

    /**
     * Starts one upload per compressed path under the image/ prefix; each upload has its own
     * listener, and all of them share completedCount, total and hasFailed.
     */
    private fun uploadCompressedImages() {
        for (path in compressedPaths) {
            // 上传压缩后的图片
            UploadManager.Companion.getInstance()
                .uploadFile("image/", path, object : UploadManager.UploadListener {
                    override fun failure() {
                        println("-----> failure")


                        // Failures count toward completion so the run still finishes; if this is
                        // the last callback, the failure is reported here.
                        completedCount++
                        hasFailed = true

                        if (completedCount == total) {
                            ToastUtils.showToastAsync("上传失败")
                            activity.dismissLoading()
                        }
                    }

                    override fun progress(progress: Int) {
                        println("-----> " + progress)
                    }

                    override fun success(url: String) {
                        println("-----> " + url)
                        uploadedUrls.add(url)

                        // The last callback decides the outcome. With total 2, one failure
                        // followed by one success gives completedCount 2 and hasFailed true, so
                        // nothing is posted.
                        completedCount++


                        if (completedCount == total) {
                            if (hasFailed) {
                                ToastUtils.showToastAsync("上传失败")
                                activity.dismissLoading()
                            } else {
                                postDynamic()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Renders selectedMedia in the grid: the last position is the add tile that opens the picker,
     * and every other position shows a rounded thumbnail with a remove button.
     */
    inner class MediaAdapter(
        activity: BaseActivity,
        list: java.util.ArrayList<LocalMedia?>?
    ) : BaseRecyclerAdapter<LocalMedia?>(activity, list!!) {


        override fun getLayoutId(viewType: Int): Int {
            return R.layout.recy_pic_layoutimage
        }

        override fun onBind(holder: BaseViewHolder2, position: Int) {
            val imageView: ImageView? = holder.getImageView(R.id.iv_image)


            val removeButton: ImageView? = holder.getImageView(R.id.iv_remove)

            val linearLayout: RelativeLayout = holder.getView(R.id.rl_all) as RelativeLayout

            if (position == selectedMedia.size - 1) {
                removeButton!!.setVisibility(View.GONE)
                imageView!!.setImageResource(R.drawable.haoyou_dongtai_addimage)
            } else {
                //加载的是图片路径
                removeButton!!.setVisibility(View.VISIBLE)

                println("-----> " + selectedMedia.get(position)!!.path + "  ----> " + selectedMedia.size)

                if (selectedMedia.get(position)!!.path == null || selectedMedia.get(position)!!
                        .path.length == 0
                ) {
                    ImageUtils.loadRoundedImageWithRadius(
                        activity,
                        selectedMedia.get(position)!!.path,
                        imageView!!,
                        10
                    )
                } else {
                    // Content URIs are resolved to file paths through getPathFromUri before
                    // loading; plain paths load directly.
                    if (selectedMedia.get(position)!!.path.startsWith("content")) {
                        val fileUri = Uri.parse(selectedMedia.get(position)!!.path)

                        val path = getPathFromUri(activity, fileUri)
                        ImageUtils.loadRoundedImageWithRadius(activity, path, imageView!!, 10)
                    } else {
                        ImageUtils.loadRoundedImageWithRadius(
                            activity,
                            selectedMedia.get(position)!!.path,
                            imageView!!,
                            10
                        )
                    }
                }
            }


            if (position == 3) {
                imageView.setVisibility(View.GONE)
            } else {
                imageView.setVisibility(View.VISIBLE)
            }



            removeButton.setOnClickListener { v: View? ->
                selectedMedia.removeAt(position)
                notifyDataSetChanged()
            }

            imageView.setOnClickListener { v: View? ->
                if (activity.hasStoragePermission() && activity.hasCameraPermission()) {
                    if (selectedMedia.size > 0) {
                        // A tap on the placeholder opens the gallery capped at 4 - size. With one
                        // image picked (size 2), two more may be chosen, which keeps the real
                        // total at three or fewer.
                        if (position == selectedMedia.size - 1) {
                            // 打开相册选择图片，结果交给 MediaSelectCallback
                            com.luck.picture.lib.basic.PictureSelector.create(activity)
                                .openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage())
                                .setImageEngine(GlideImageLoader2.getInstance())
                                .setMaxSelectNum(4 - selectedMedia.size)
                                .setMinSelectNum(1)
                                .setImageSpanCount(3)
                                .isPreviewImage(true)
                                .forResult(MediaSelectCallback())
                        } else {
                            // Builds the preview list from real images only, leaving out the
                            // placeholder, and opens it at the tapped position.
                            val mImageViews = ArrayList<ImageViewInfo>()
                            mImageViews.clear()

                            for (i in 0..<selectedMedia.size - 1) {
                                val imageViewInfo = ImageViewInfo()
                                imageViewInfo.setUrl(selectedMedia.get(i)!!.path.toString())
                                mImageViews.add(imageViewInfo)
                            }

                            ImagePreviewBuilder.from(activity)
                                .setData(mImageViews)
                                .setSingleFling(true).setDrag(false).setCurrentIndex(position)
                                .setType(ImagePreviewBuilder.ImageBrowserMode.Number)
                                .start()
                            //点击查看图片
                        }
                    }
                }
            }
        }

        /**
         * For each picked item, stores on it the first non-empty value of compressPath, realPath
         * and path, then inserts it just before the placeholder so the add tile stays last.
         */
        private inner class MediaSelectCallback : com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia?> {
            override fun onResult(resultList: java.util.ArrayList<LocalMedia?>?) {
                val size: Int = resultList!!.size
                println(size)

                for (i in 0..<resultList.size) {
                    var imagePath = ""
                    if (!TextUtils.isEmpty(resultList.get(i)!!.compressPath)) {
                        imagePath = resultList.get(i)!!.compressPath
                    } else if (!TextUtils.isEmpty(resultList.get(i)!!.realPath)) {
                        imagePath = resultList.get(i)!!.realPath
                    } else if (!TextUtils.isEmpty(resultList.get(i)!!.path)) {
                        imagePath = resultList.get(i)!!.path
                    }
                    println("----->imagePath $imagePath")
                    resultList.get(i)!!.path = imagePath

                    // Inserting at size - 1 keeps the order: [a, placeholder] plus b becomes [a,
                    // b, placeholder].
                    selectedMedia.add(selectedMedia.size - 1, resultList.get(i))
                }

                notifyDataSetChanged()
            }

            override fun onCancel() {
            }
        }
    }
}

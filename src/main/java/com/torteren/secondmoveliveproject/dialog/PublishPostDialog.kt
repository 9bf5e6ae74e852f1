/*
 * Lets a logged-in user write a short text post with one picked image and publish it. A publish
 * click checks the text and image, then asks PublishViewModel.checkRelease; its LiveData observer
 * continues on status 200 by showing a loading view and starting the upload SDK. After the SDK
 * starts, the image is compressed with Luban and uploaded, falling back to the original file if
 * compression fails, and the returned url is posted with the text to the release endpoint.
 * imagePath is the state shared along this chain: the picker sets it and the publish, observer and
 * compress steps read it. Each failure branch hides the loading view.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.LoginUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import databinding.PublishDialogBinding
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import upload.UploadManager
import userinfo.UserInfoStore
import viewmodel.PublishViewModel

class PublishPostDialog(var activity: BaseActivity) {
    var dialog: AlertDialog
    var binding: PublishDialogBinding = PublishDialogBinding.inflate(activity.layoutInflater)
    /**
     * Assigned in observeReleaseStatus during init, so click handlers can use it.
     */
    lateinit var vm: PublishViewModel
    /**
     * Empty until the picker returns an image.
     */
    var imagePath: String = ""

    init {

        dialog = createDialog(activity, binding.root, 60, false)
        // Must run before the listeners below can fire, since it creates vm.
        observeReleaseStatus()
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.ivImage.setOnClickListener { onPickClick(it) }
        binding.tvPublish.setOnClickListener { onPublishClick(it) }
        // The watcher only updates the counter and the toast; it does not trim or cut the text in
        // the field.
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                var str = s.toString()
                var start = 0
                var end = str.length - 1
                var boo = true
                // Skips characters at or below ' ' from both ends, so "  ab \n" counts as 2. If
                // the text is blank, the counter shows 0/200.
                while (start <= end) {
                    if (boo) {
                        if (str[start] - ' ' <= 0) { //从前往后判断
                            start++
                        } else {
                            boo = false
                        }
                    } else {
                        if (str[end] - ' ' <= 0) { //从后往前判断
                            end--
                        } else {
                            break
                        }
                    }
                }
                // For an all-blank text such as three spaces, start stops at 3 with end still 2,
                // so subSequence(3, 3) is empty.
                str = str.subSequence(start, end + 1).toString()
                if (str.isNotEmpty()) {
                    // The toast appears only when the trimmed length is exactly 200.
                    if (str.isNotEmpty() && str.length == 200) {
                        ToastUtils.showToastAsync("最多输入200字")
                    }
                }
                binding.tvCount.text = "${str.length}/200"
            }
        })
    }

    private fun onCancelClick(v: View) {
        dialog.dismiss()
    }

    private fun onPickClick(v: View) {
        checkLoginAndPickImage()
    }

    private fun onPublishClick(v: View) {
        // When not logged in, the click does nothing here.
        if (LoginUtils.isLoggedIn()) {
            if (binding.etContent.text.toString().isBlank()) {
                ToastUtils.showToastAsync("请填写发布内容")
            } else if (imagePath.isNotEmpty()) {
                vm.checkRelease(
                    binding.etContent.text.toString(),
                    UserInfoStore.getUserInfo(activity).data.id
                )
            } else {
                checkLoginAndPickImage()
            }
        }
    }


    private fun observeReleaseStatus() {
        vm = PublishViewModel()
        val liveData = vm.getReleaseResult()
        // observeForever has no lifecycle owner, so the callback runs whatever state the activity
        // is in.
        liveData.observeForever {
            // Only status 200 continues the chain; any other status just hides the loading view.
            if (it.status == 200) {
                if (imagePath.isNotEmpty()) {
                    activity.showLoading("正在发布...")
                    initUploadSdk()
                } else {
                    ToastUtils.showToastAsync("请拍摄照片")
                }
            } else {
                activity.hideLoading()
            }
        }
    }

    private fun initUploadSdk() {
        // Compression starts only after the SDK reports a successful init; a failed init ends the
        // chain with the loading view hidden.
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                activity.hideLoading()
            }

            override fun initSucess() {
                super.initSucess()
                // 压缩
                compressImage(imagePath)
            }
        })
    }


    /**
     * 上传压缩后的本地图片，得到url
     */
    private fun uploadImage(path: String) {
        UploadManager.getInstance()
            .uploadFile("image/", path, object : UploadManager.UploadListener {
                // The uploaded file's url becomes the image parameter of the release request.
                override fun success(url: String) {
                    println("-----> $url")
                    onReleasePost(url)
                }

                override fun failure() {
                    println("-----> failure")
                    activity.hideLoading()
                    ToastUtils.showToastAsync("上传失败")
                }

                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

            })
    }

    /**
     * 图片压缩
     */
    private fun compressImage(path: String) {
        // In Luban, ignoreBy(200) sets a size in KB below which the file is not compressed.
        top.zibin.luban.Luban.with(activity)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : top.zibin.luban.OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                // A failed compression still publishes by uploading the uncompressed file at the
                // original path.
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadImage(path)
                }

                override fun onSuccess(compressFile: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + compressFile.path + "压缩后图片大小:" + compressFile.length() / 1024 + "KB"
                    )
                    // 上传
                    uploadImage(compressFile.absolutePath)
                }
            }).launch()
    }


    /**
     * 提交发布内容
     */
    private fun onReleasePost(s: String) {
        // The message is read again from the field, untrimmed, at request time, so edits made
        // during upload are what gets sent.
        val params = HttpParams()
        params.put("message", binding.etContent.text.toString())
        params.put("image", s)
        params.put("type", "1")
        params.put("state", "0")
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    activity.hideLoading()
                    "==$t"
                    try {
                        val json = JSONObject(t)
                        // Code 0 shows a success toast and closes the dialog; the server's msg is
                        // shown as a further toast either way.
                        if (json.getInt("code") == 0) {
                            ToastUtils.showToastAsync("分享成功")
                            dialog.dismiss()
                        }
                        ToastUtils.showToastAsync(json.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    activity.hideLoading()
                    "==${e.message}"
                    ToastUtils.showToastAsync("发布失败")
                }
            })
    }

    private fun checkLoginAndPickImage() {
        // If either permission check fails, no picker opens from this method.
        if (activity.checkCameraPermission() && activity.checkStoragePermission()) {
            pickImage()
        }
    }

    /**
     * 去选择图片
     */
    private fun pickImage() {
        com.luck.picture.lib.basic.PictureSelector.create(activity)
            .openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage())
            .setImageEngine(GlideImageLoader2.getInstance())
            .setSelectionMode(1)
            .forResult(object : com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first selected item is used; its realPath becomes imagePath and is
                    // previewed in ivImage.
                    imagePath = result[0].realPath
                    ImageLoader.loadImage(
                        imagePath,
                        binding.ivImage
                    )
                }

                override fun onCancel() {
                }
            })
    }
}

/*
 * Lets a logged-in user attach a camera photo and text in a popup dialog and publish them as a
 * dynamic post tied to targetId. Publishing runs as a callback chain: the upload service is
 * initialised, the photo is compressed, the file is uploaded, and the returned URL is posted with
 * the text. If compression fails, the original photo is uploaded instead. imagePath is the state
 * shared between the picker callback and that chain. A loading indicator is shown when the chain
 * starts and is dismissed at each failure point and when the post request ends.
 */
package com.by.im

import android.Manifest
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.dialog.DialogFactory
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.LoginUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.request.PostRequest
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import java.io.File
import databinding.ViewDynamicBinding
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import org.json.JSONException
import org.json.JSONObject
import callback.UploadInitCallback
import upload.UploadManager
import com.yanzhenjie.permission.AndPermission
import userinfo.UserInfoStore

class DynamicPublisher(var activity: BaseActivityNew, private var targetId: String) {
    val binding: ViewDynamicBinding = ViewDynamicBinding.inflate(activity.layoutInflater)
    val dialog= DialogFactory.createPopupDialog(activity,binding.root,false)

    /**
     * Local path of the captured photo, set only by ImagePickCallback; publishing refuses to start
     * while it is empty.
     */
    var imagePath = ""

    init {
        binding.btnCancel.setOnClickListener { v: View -> onCancelClick(v) }
        binding.ivImage.setOnClickListener { v: View -> onPickClick(v) }
        binding.btnPublish.setOnClickListener { v: View -> onPublishClick(v) }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Characters with codes up to space are dropped at both ends before counting, so "
                // hi " shows 2/200; the toast fires only at exactly 200, so 201 shows none.
                val str: String = s.toString().trim { it <= ' ' }
                // The counter updates for every change, so emptying the field shows 0/200.
                if (str.length > 0) {
                    if (str.length == 200) {
                        ToastUtils.showToastAsync("最多输入200字")
                    }
                }
                binding.tvCount.setText(str.length.toString() + "/" + 200)
            }
        })
    }

    private fun onCancelClick(v: View) {
        dialog.dismiss()
    }

    private fun onPickClick(v: View) {
        // A user who is not logged in gets no feedback; the tap is ignored.
        if (activity.isLoggedIn) {
            requestPermission()
        }
    }



    private fun onPublishClick(v: View) {
        if (LoginUtils.isLogin()) {
            // This check uses the raw text, so text made only of spaces passes.
            if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
                ToastUtils.showToastAsync("请填写发布内容")
                return
            }
            // Loading is shown only after both checks pass, because each later step is responsible
            // for dismissing it.
            if (!TextUtils.isEmpty(imagePath)) {
                activity.showLoading("正在发布...")
                initAndUpload()
            } else {
                ToastUtils.showToastAsync("请拍摄照片")
                return
            }
        }
    }

    private fun startCompress(path: String) {
        compressImage(path)
    }

    private fun onImageUploaded(url: String) {
        postDynamic(url)
    }

    private fun uploadImageFile(path: String) {
        uploadImage(path)
    }

    /**
     * Runs when permission is granted: opens the camera in image mode, and ImagePickCallback
     * handles the result.
     */
    private fun openPickerAfterPermission(list: List<String>) {
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
            .forResult(ImagePickCallback(this))
    }

    /**
     * Runs when permission is denied: a permanent denial opens the system permission settings, and
     * any other denial does nothing.
     */
    private fun onPermissionGranted(list: List<String>) {
        if (AndPermission.hasAlwaysDeniedPermission(activity, list)) {
            AndPermission.permissionSetting(activity).execute()
        }
    }


    /**
     * First step of the publish chain. An init failure only dismisses loading, with no toast;
     * success passes imagePath on to compression.
     */
    fun initAndUpload() {
        UploadManager.getInstance().initUpload(object :
            UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                activity.dismissLoading()
            }

            override fun initSucess() {
                super.initSucess()
                startCompress(imagePath)
            }
        })
    }

    /**
     * Luban leaves files under the 200 KB ignoreBy threshold uncompressed; both success and error
     * lead to uploadImageFile, so a failed compression still uploads the original.
     */
    fun compressImage(path: String) {
        top.zibin.luban.Luban.with(activity)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : top.zibin.luban.OnCompressListener {
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadImageFile(path)
                }

                override fun onStart() {
                    Log.e("zq", "开始压缩")

                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 +
                                "KB"
                    )
                    // The compressed file replaces the original for upload; the logged size is
                    // integer KB, so a 1500-byte file shows 1KB.
                    val res = file.getAbsolutePath()
                    uploadImageFile(res)
                }
            }).launch()
    }


    fun requestPermission() {
        AndPermission.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onGranted { list: List<String> ->
                openPickerAfterPermission(
                    list
                )
            }.onDenied { list: List<String> ->
                onPermissionGranted(list)
            }.start()
    }

    /**
     * Final step of the chain: sends the current text, the uploaded image URL, targetId and the
     * stored user's id, with access token and timestamp enabled.
     */
    fun postDynamic(image: String) {
        val params = HttpParams()
        params.put("message", binding.etContent.getText().toString())
        params.put("image", image)
        params.put("otherId", targetId)
        params.put("userId", "" + UserInfoStore.getUserInfo(activity).data.id)
        (EasyHttp.post(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_RELEASE)
            .params(params)
            .accessToken(true)
            .timeStamp(true) as PostRequest)
            .execute(object : SimpleCallBack<String?>() {
                override fun onSuccess(t: String?) {
                    activity.dismissLoading()
                    "==" + t
                    try {
                        val obj = JSONObject(t)
                        // Only code 0 closes the dialog, but the server's msg is toasted in every
                        // parsed case; a non-JSON body is only logged, and loading is already
                        // dismissed.
                        if (obj.getInt("code") == 0) {
                            ToastUtils.showToastAsync("发布成功")
                            dialog.dismiss()
                        }
                        ToastUtils.showToastAsync(obj.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    activity.dismissLoading()
                    ToastUtils.showToastAsync("发布失败")
                }
            })
    }

    fun uploadImage(path: String) {
        // Uploads under the image/ prefix. The returned URL reaches postDynamic through
        // onImageUploaded; a failure dismisses loading and shows a toast.
        UploadManager.getInstance().uploadFile("image/",
            path,
            object : UploadManager.UploadListener {
                override fun failure() {
                    println("-----> failure")
                    activity.dismissLoading()
                    ToastUtils.showToastAsync("上传失败")
                }

                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url")
                    onImageUploaded(url)
                }
            })
    }



    /**
     * Holds the publisher so it can write imagePath and preview the photo in the dialog's image
     * view.
     */
    class ImagePickCallback internal constructor(private val publisher: DynamicPublisher) :
        OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // Only the first result is used, whatever the list size.
            val media = result[0]
            publisher.imagePath = media.realPath
            ImageLoader.loadImage(
                publisher.imagePath, publisher.binding.ivImage
            )
        }

        override fun onCancel() {}
    }
}

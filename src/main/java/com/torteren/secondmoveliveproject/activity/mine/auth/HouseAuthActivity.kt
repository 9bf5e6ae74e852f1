/*
 * Collects two photos for a property authentication and submits them. Each picker opens a
 * single-image chooser that can also use the camera, and onActivityResult previews the chosen file
 * and uploads it. UploadCallBack then stores the name from the upload reply in frontImagePath or
 * backImagePath, choosing the field by the request code it was built with. Submission posts both
 * stored names and only proceeds once both are non-empty, so a slot whose upload is pending or
 * failed blocks it. A successful submit returns RESULT_OK to the caller.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.GlideImageLoader
import com.torteren.secondmoveliveproject.utils.ImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import databinding.ActivityHouseAuthBinding
import org.json.JSONException
import org.json.JSONObject
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File

class HouseAuthActivity : BaseActivityNew() {
    lateinit var binding: ActivityHouseAuthBinding
    /**
     * Request code for the front photo's picker and upload. It must differ from backRequestCode,
     * because onActivityResult and UploadCallBack both test equality with this value first.
     */
    var frontRequestCode = 0
    val backRequestCode = 1
    /**
     * Cleared right after picking, then holds the "name" from the upload reply once that
     * arrives.
     */
    var frontImagePath: String? =null
    /**
     * Follows the same lifecycle as frontImagePath, but for the handheld photo: null after a pick,
     * then the server name once the upload succeeds.
     */
    var backImagePath: String? =null
    /**
     * Overwritten by every picker result, and only its last entry is read.
     */
    var selectedPaths: MutableList<String> = ArrayList()

    fun onBackClick(view: View?) {
        finish()
    }

    fun onSubmitClick(view: View?) {
        // TextUtils.isEmpty treats null and "" alike. A slot whose upload is still running,
        // failed, or returned an empty "name" stops submission here with a toast.
        if (TextUtils.isEmpty(frontImagePath)) {
            ToastUtils.showToastAsync("请上传房产证正面照片")
            return
        }
        if (TextUtils.isEmpty(backImagePath)) {
            ToastUtils.showToastAsync("请上传手持房产证照片")
            return
        }
        submitAuth()
    }

    fun onFrontPickClick(view: View?) {

        // With maxSelectable(1), at most one image comes back. It arrives in onActivityResult
        // under frontRequestCode.
        Matisse.from(this)
            .choose( MimeType.ofImage(), false)
            .countable(true)
            .capture(true)
            .theme(R.style.Matisse_Dracula)
            .captureStrategy( CaptureStrategy(true, "com.example.app.provider", "test"))
            .maxSelectable(1)
            .restrictOrientation(1)
            .thumbnailScale(0.85f).imageEngine(GlideImageLoader())
            .showSingleMediaType(true).originalEnable(true)
            .maxOriginalSize(1)
            .autoHideToolbarOnSingleTap(true).forResult(frontRequestCode)

    }

    fun onBackPickClick(view: View?) {

        // Same chooser as the front picker. Only the request code differs, and that code routes
        // the result into the back slot.
        Matisse.from(this)
            .choose( MimeType.ofImage(), false)
            .countable(true)
            .capture(true)
            .theme(R.style.Matisse_Dracula)
            .captureStrategy( CaptureStrategy(true, "com.example.app.provider", "test"))
            .maxSelectable(1)
            .restrictOrientation(1)
            .thumbnailScale(0.85f).imageEngine(GlideImageLoader())
            .showSingleMediaType(true).originalEnable(true)
            .maxOriginalSize(1)
            .autoHideToolbarOnSingleTap(true).forResult(backRequestCode)

    }

    fun submitAuth() {
        val params = HttpParams()
        params.put("image", frontImagePath)
        params.put("image2", backImagePath)
        // Sends the server-side names from the upload replies, not local file paths: "image" is
        // the front photo and "image2" the handheld one.
        EasyHttp.post(BaseNetWorkAllApi.APP_houseAuth)
            .params(params)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        // Code 0 means accepted, so RESULT_OK lets the caller reload. Any other
                        // code shows the server's msg and keeps the screen open for a retry. A
                        // reply that is not JSON only prints a stack trace.
                        if (jsonObject.optInt("code") == 0) {
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            ToastUtils.showToastAsync(jsonObject.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    "----upload_avatar---${e.message}"
                    ToastUtils.showToastAsync("提交失败，请稍后重试")
                }
            })
    }

    /**
     * Posts the file as the multipart part "files". The requestCode rides along in UploadCallBack
     * so that the reply fills the matching field.
     */
    fun uploadImage(path: String?, requestCode: Int) {
        val uploadProgress = UploadProgress()
        val file = File(path)
        val params = HttpParams()
        params.put("files", file, file.name, uploadProgress)
        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD)
            .params(params)
            .execute( UploadCallBack(requestCode, this))

    }

    /**
     * A nested, non-inner class, so it holds the activity explicitly and writes the uploaded name
     * straight into that activity's fields.
     */
    class UploadCallBack(private val requestCode: Int, val activity: HouseAuthActivity) : SimpleCallBack<String>() {

        override fun onSuccess(s: String) {
            try {
                val jsonObject = JSONObject(s)
                if (jsonObject.optInt("code") == 0) {
                    val jsonArray = jsonObject.optJSONArray("data")
                    // Only the first element of "data" is read. A missing or empty array leaves
                    // the field null, which keeps onSubmitClick refusing.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        if (requestCode == activity.frontRequestCode) {
                            val imageInfo = jsonArray.optJSONObject(0)
                            activity.frontImagePath = imageInfo.optString("name")
                        } else if (requestCode == activity.backRequestCode) {
                            val imageInfo = jsonArray.optJSONObject(0)
                            activity.backImagePath = imageInfo.optString("name")
                        }
                    }
                } else {
                    ToastUtils.showToastAsync(jsonObject.optString("msg"))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * The field stays null here, because onActivityResult cleared it before uploading, so the
         * user has to pick that photo again.
         */
        override fun onError(e: ApiException) {
            "----upload_avatar---${e.message}"
            ToastUtils.showToastAsync("图片上传失败，请重新选择")
        }

    }

    fun initView() {
        binding.titleBar.ivBack.setOnClickListener { v: View? -> onBackClick(v) }
        binding.titleBar.tvTitle.text = "房产认证"
        binding.btnSubmit.setOnClickListener { v: View -> onSubmitClick(v) }
        binding.imgFront.setOnClickListener { v: View -> onFrontPickClick(v) }
        binding.imgBack.setOnClickListener { v: View -> onBackPickClick(v) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent leaves both the preview and the stored name as they were.
        if (data == null) return
        if (requestCode == frontRequestCode) {

            selectedPaths = Matisse.obtainPathResult(data)
            var pickedPath: String? = null
            // Keeps the last entry in the list; with one selectable image that is the only one.
            for (path in selectedPaths) {
                pickedPath=path
            }
            // Cleared before the new upload starts, so submit cannot send the previous image's
            // name while the preview already shows the new one.
            frontImagePath = null
            ImageUtils.loadErrorImage(this, pickedPath, binding.imgFront)

            uploadImage(pickedPath, frontRequestCode)
        } else if (requestCode == backRequestCode) {

            selectedPaths = Matisse.obtainPathResult(data)
            var pickedPath: String? = null
            for (path in selectedPaths) {
                pickedPath=path
            }
            backImagePath = null
            ImageUtils.loadErrorImage(this, pickedPath, binding.imgBack)

            uploadImage(pickedPath, backRequestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHouseAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

}

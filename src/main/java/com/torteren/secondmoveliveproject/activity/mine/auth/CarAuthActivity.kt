/*
 * Lets the user pick or shoot two photos, upload each one at once, and then submit a car
 * brand/model together with the two uploaded file names. Each image view opens the Matisse picker
 * with its own request code. onActivityResult shows the local file as a preview and passes it to
 * uploadFile. ImageUploadCallback writes the server's "name" for that file back into
 * frontImagePath or handheldImagePath. The submit button checks the brand and both fields, then
 * submitAuth posts them and closes the screen with RESULT_OK when the server answers code 0.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.GlideImageLoader
import com.torteren.secondmoveliveproject.utils.ImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.body.ProgressResponseCallBack
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import databinding.ActivityCarAuthBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

class CarAuthActivity : BaseActivityNew() {

    /**
     * Set in onCreate before initView runs, so every listener and callback can read the views
     * through it.
     */
    private lateinit var binding: ActivityCarAuthBinding

    /**
     * Replaced by each picker result; only its last entry is read.
     */
    private var selectedPaths: MutableList<String> = ArrayList()
    /**
     * The request codes travel through both the picker and the upload callback, which is how a
     * result reaches the front or the handheld field. The two values must stay different.
     */
    var frontRequestCode =0
    val backRequestCode =1
    /**
     * Cleared when a photo is picked and set to the server's "name" once the upload answers with
     * code 0; it stays null until then.
     */
    var frontImagePath: String? = null
    /**
     * Follows the same rules as frontImagePath, but for the handheld photo under backRequestCode.
     */
    var handheldImagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Sets up the back button, the submit button and the two image views. Each image view launches
     * the picker with its own request code.
     */
    fun initView() {

        binding.titleBar.ivBack.setOnClickListener { finish() }
        binding.titleBar.tvTitle.text = "车辆认证"
        // The checks run in order: brand, then front photo, then handheld photo, and the first
        // failure shows a toast and stops. Picking a photo clears its field until the upload
        // succeeds, so a photo still uploading or one that failed counts as missing.
        binding.btnSubmit.setOnClickListener {
            if (TextUtils.isEmpty(binding.etCarBrand.text.toString())){
                ToastUtils.showToastAsync("品牌/型号不能为空")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(frontImagePath)){
                ToastUtils.showToastAsync("请上传行驶证正面照片")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(handheldImagePath)){
                ToastUtils.showToastAsync("请上传手持行驶证照片")
                return@setOnClickListener
            }

            submitAuth()
        }
        binding.ivFront.setOnClickListener {
            // Opens a single-image picker with camera capture. The choice comes back through
            // onActivityResult under frontRequestCode.
            Matisse.from(this@CarAuthActivity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(
                    CaptureStrategy(
                        true,
                        "com.example.app.provider", "test"
                    )
                )
                .maxSelectable(1)
                .restrictOrientation(1)
                .thumbnailScale(0.85f).imageEngine(GlideImageLoader())
                .showSingleMediaType(true)
                .originalEnable(true).maxOriginalSize(1)

                .autoHideToolbarOnSingleTap(true)
                .forResult(frontRequestCode)
        }
        // Same picker setup, answered under backRequestCode.
        binding.ivHandheld.setOnClickListener {
            Matisse.from(this@CarAuthActivity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(
                    CaptureStrategy(
                        true,
                        "com.example.app.provider", "test"
                    )
                )
                .maxSelectable(1)
                .restrictOrientation(1)
                .thumbnailScale(0.85f).imageEngine(GlideImageLoader())
                .showSingleMediaType(true)
                .originalEnable(true).maxOriginalSize(1)

                .autoHideToolbarOnSingleTap(true)
                .forResult(backRequestCode)
        }

    }

    /**
     * Posts the brand text and the two server file names. Code 0 sets RESULT_OK and closes the
     * activity. Any other code shows the server's "msg" and keeps the screen open for another try.
     * A body that is not JSON is only logged.
     */
    fun submitAuth() {
      var params =   HttpParams()
        params.put("carBrand",binding.etCarBrand.text.toString())
        params.put("image", frontImagePath)
        params.put("image2", handheldImagePath)
        EasyHttp.post(BaseNetWorkAllApi.APP_carAuth)
            .params(params)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String) {
                    try {

                        val json = JSONObject(s)
                        if (json.optInt("code") == 0) {
                            setResult(RESULT_OK)
                            finish()
                        }else
                        {
                            ToastUtils.showToastAsync(json.optString("msg"))
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    StringBuilder().append("----upload_avatar---").append(e.message)
                    // After a network failure both fields keep their server names, so submit can
                    // be pressed again without picking again.
                    ToastUtils.showToastAsync("提交失败")
                }
            })
    }

    /**
     * Sends one file as the multipart part "files", named after the file itself. requestCode is
     * handed to the callback so that it knows which field gets the returned name.
     */
    private fun uploadFile(path: String?, requestCode: Int) {
        val progressCallBack = object : ProgressResponseCallBack {
            override fun onResponseProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                // Upload progress is not shown
            }
        }
        var file = File(path)
        val apiParams = HttpParams()
        apiParams.put("files", file, file.name, progressCallBack)
        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD)
            .params(apiParams)
            .execute(ImageUploadCallback(requestCode,this@CarAuthActivity))
    }

    /**
     * Nested class that holds the activity in order to write the result into it. For example, the
     * reply {"code":0,"data":[{"name":"a.jpg"}]} with requestCode 1 sets handheldImagePath to
     * "a.jpg".
     */
    class ImageUploadCallback(private val requestCode: Int,private val activity: CarAuthActivity) :
        SimpleCallBack<String>() {
        override fun onSuccess(s: String) {
            try {
                val json = JSONObject(s)
                if (json.optInt("code") == 0) {

                    val jsonArray: JSONArray? = json.optJSONArray("data")
                    // A missing or empty "data" array leaves the field null.
                    // Only the first entry's "name" is used.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        if (requestCode == activity.frontRequestCode){
                            activity.frontImagePath = jsonArray.optJSONObject(0).optString("name")
                        }else if (requestCode == activity.backRequestCode){
                            activity.handheldImagePath = jsonArray.optJSONObject(0).optString("name")
                        }

                    }
                }else{
                    // Any code other than 0 leaves the field null, so a later submit reports that
                    // photo as missing.
                    ToastUtils.showToastAsync(json.optString("msg"))
                }
            } catch (e: JSONException) {
                // A reply that cannot be parsed also leaves the field null.
                e.printStackTrace()
            }
        }

        override fun onError(e: ApiException) {
            StringBuilder().append("----upload_avatar---").append(e.message)
            ToastUtils.showToastAsync("图片上传失败")
        }
    }

    /**
     * resultCode is not checked; any non-null data intent is processed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return

        if (requestCode == frontRequestCode) {
            selectedPaths = Matisse.obtainPathResult(data)
            // The loop keeps the last path. With maxSelectable(1) that is the only one.
            for (str in selectedPaths) {
                frontImagePath = str
            }

            // The preview uses the local file path while the field still holds it.
            ImageUtils.loadErrorImage(this@CarAuthActivity, frontImagePath, binding.ivFront)

            // The local path is kept in a local variable because the field is cleared before the
            // upload starts. Without the clearing, submit could send a local path while the upload
            // is still pending.
            val frontLocalPath = frontImagePath
            frontImagePath = null
            uploadFile(frontLocalPath,frontRequestCode)

        } else if (requestCode == backRequestCode) {
            selectedPaths = Matisse.obtainPathResult(data)
            for (str in selectedPaths) {
                handheldImagePath = str
            }

            ImageUtils.loadErrorImage(this@CarAuthActivity, handheldImagePath, binding.ivHandheld)
            val handheldLocalPath = handheldImagePath
            handheldImagePath = null
            uploadFile(handheldLocalPath,backRequestCode)


        }
    }

}

/*
 * Collects a school name, an education level and two photos, uploads each photo as soon as it is
 * picked, and then submits everything. Each image view opens the Matisse picker with its own
 * request code. onActivityResult previews the pick, clears that photo's upload flag and calls
 * uploadFile. ImageUploadCallback replaces the stored local path with the server's "name" and sets
 * the flag. The click handler checks that the fields are filled, and submitAuth also requires both
 * flags before posting.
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
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import databinding.ActivityEduAuthBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

class EduAuthActivity : BaseActivityNew() {

    private lateinit var binding: ActivityEduAuthBinding


    /**
     * Replaced by each picker result; only its last entry is read.
     */
    private var selectedPaths: MutableList<String> = ArrayList()
    /**
     * The request codes pass through both the picker and the upload callback to route a result to
     * the front or the handheld photo. The two values must differ.
     */
    var frontRequestCode =0
    val backRequestCode =1
    /**
     * Right after a pick these fields hold the local file path. After a successful upload they
     * hold the server's "name". submitAuth only sends them once the matching flag is true.
     */
    var frontImagePath: String? = null
    var handheldImagePath: String? = null
    /**
     * Each flag is false from a new pick until ImageUploadCallback stores the server name. Only
     * these flags tell a local path apart from an uploaded one.
     */
    private var frontUploaded = false
    private var handheldUploaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEduAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

    }

    fun initView() {

        binding.titleBar.ivBack.setOnClickListener { finish() }
        binding.titleBar.tvTitle.text = "学历认证"
        // The checks run in order: school, education, front path, handheld path, and each failure
        // stops with a toast. A local path passes here, so an upload that is pending or failed is
        // caught by the flags in submitAuth.
        binding.btnSubmit.setOnClickListener {
            if (TextUtils.isEmpty(binding.etSchool.text.toString())){
                ToastUtil.toastShortMessage("毕业院校不能为空")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.etEducation.text.toString())){
                ToastUtil.toastShortMessage("学历不能为空")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(frontImagePath)){
                ToastUtil.toastShortMessage("请上传毕业证书照片")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(handheldImagePath)){
                ToastUtil.toastShortMessage("请上传手持毕业证书照片")
                return@setOnClickListener
            }

            submitAuth()
        }
        // Opens a single-image picker with camera capture. The choice is answered under
        // frontRequestCode.
        binding.ivFront.setOnClickListener {
            Matisse.from(this@EduAuthActivity)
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
            Matisse.from(this@EduAuthActivity)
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
     * The flag check has to come first; otherwise a local path could be posted as "image" or
     * "image2". Code 0 sets RESULT_OK and closes. Any other code shows "msg" and keeps the screen
     * open.
     */
    fun submitAuth() {
        if (!frontUploaded || !handheldUploaded) {
            ToastUtil.toastShortMessage("图片正在上传或上传失败，请稍候或重新选择")
            return
        }
      var params =   HttpParams()
        params.put("school",binding.etSchool.text.toString())
        params.put("education",binding.etEducation.text.toString())
        params.put("image", frontImagePath)
        params.put("image2", handheldImagePath)
        EasyHttp.post(BaseNetWorkAllApi.APP_eduAuth)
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
                    ToastUtil.toastShortMessage("提交失败，请重试")
                }
            })
    }

    /**
     * Sends one file as the multipart part "files", named after the file. requestCode goes to the
     * callback, which uses it to choose the field and flag to update.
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
            .execute(ImageUploadCallback(requestCode,this@EduAuthActivity))
    }

    /**
     * Nested class holding the activity; being declared inside it, it can set the private flags.
     * The field and its flag are set together, for example reply code 0 with data
     * [{"name":"b.jpg"}] under requestCode 0 sets frontImagePath to "b.jpg" and frontUploaded to
     * true.
     */
    class ImageUploadCallback(private val requestCode: Int,private val activity: EduAuthActivity) :
        SimpleCallBack<String>() {
        override fun onSuccess(s: String) {
            try {
                val json = JSONObject(s)
                if (json.optInt("code") == 0) {

                    val jsonArray: JSONArray? = json.optJSONArray("data")
                    if (jsonArray != null && jsonArray.length() > 0) {
                        if (requestCode == activity.frontRequestCode){
                            activity.frontImagePath = jsonArray.optJSONObject(0).optString("name")
                            activity.frontUploaded = true
                        }else if (requestCode == activity.backRequestCode){
                            activity.handheldImagePath = jsonArray.optJSONObject(0).optString("name")
                            activity.handheldUploaded = true
                        }

                    }
                }else{
                    // With any code other than 0 the field keeps the local path and the flag stays
                    // false, so submitAuth refuses to post until the photo is picked again.
                    ToastUtils.showToastAsync(json.optString("msg"))
                }
            } catch (e: JSONException) {
                // A reply that cannot be parsed also leaves the flag false.
                e.printStackTrace()
            }
        }

        override fun onError(e: ApiException) {
            StringBuilder().append("----upload_avatar---").append(e.message)
            // The flag stays false here as well, and the toast asks the user to pick the photo
            // again.
            ToastUtil.toastShortMessage("图片上传失败，请重新选择")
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

            ImageUtils.loadErrorImage(this@EduAuthActivity, frontImagePath, binding.ivFront)

            // The flag is reset before the upload starts so that submit stays blocked until this
            // photo's upload answers.
            frontUploaded = false
            uploadFile(frontImagePath,frontRequestCode)

        } else if (requestCode == backRequestCode) {
            selectedPaths = Matisse.obtainPathResult(data)
            for (str in selectedPaths) {
                handheldImagePath = str
            }

            ImageUtils.loadErrorImage(this@EduAuthActivity, handheldImagePath, binding.ivHandheld)
            // Same reset for the handheld photo before its upload.
            handheldUploaded = false
            uploadFile(handheldImagePath,backRequestCode)


        }
    }

}

/*
 * Uploads a local file as a multipart files field to APP_UPLOAD, and reports progress, the
 * returned url or failure to a single UploadListener. The init variants all call initSucess at
 * once. get returns the receiver, and getInstance returns the shared instance.
 */
package upload

import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import org.json.JSONException
import org.json.JSONObject
import uploadcallback.UploadInitCallback
import java.io.File

/**
 * 文件上传：本地文件以 files 字段传到服务端 APP_UPLOAD，成功后回调 data[0].url（文件的访问地址）。
 * 回调都在主线程。
 */
class UploadManager {

    interface UploadListener {
        fun success(url: String)
        fun failure()
        fun progress(percent: Int)
    }

    fun get(): UploadManager = this

    /** 服务端上传无需先取凭证，直接成功 */
    fun init(callback: UploadInitCallback) {
        callback.initSucess()
    }

    fun initialize(callback: UploadInitCallback) = init(callback)

    fun initUpload(callback: UploadInitCallback) = init(callback)

    fun initClient(callback: UploadInitCallback) = init(callback)

    /** dir 为存储目录（如 "image/"），由服务端决定存放位置 */
    fun upload(dir: String, path: String, listener: UploadListener) {
        val file = File(path)
        val params = HttpParams()
        params.put("files", file, file.name, object : UIProgressResponseCallBack() {
            override fun onUIResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                // A zero or unknown length is skipped, which avoids dividing by zero. 512 of 2048
                // bytes reports 25. Multiplying by 100 before dividing keeps whole percents.
                if (contentLength > 0) {
                    listener.progress((bytesRead * 100 / contentLength).toInt())
                }
            }
        })
        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD)
            .params(params)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String) {
                    val url = try {
                        val json = JSONObject(s)
                        // Gives null unless code is 0 and data holds a first object with a url. A
                        // missing code counts as -1.
                        if (json.optInt("code", -1) == 0) json.optJSONArray("data")?.optJSONObject(0)?.optString("url") else null
                    } catch (e: JSONException) {
                        null
                    }
                    // Unparseable replies and empty urls both end in failure, so success always
                    // gets a non-empty url.
                    if (url.isNullOrEmpty()) listener.failure() else listener.success(url)
                }

                override fun onError(e: ApiException) {
                    listener.failure()
                }
            })
    }

    fun uploadFile(dir: String, path: String, listener: UploadListener) = upload(dir, path, listener)

    companion object {
        // JvmField exposes the shared instance to Java as a static field.
        @JvmField
        val instance = UploadManager()

        fun getInstance(): UploadManager = instance
    }
}

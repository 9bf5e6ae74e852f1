/*
 * Central HTTP path for the view models. The reified request extension captures the full generic
 * type of the target LiveData, for example BaseObjectBean<String>, and hands it to post. post
 * sends a form POST and parses the reply into that type. Errors are built through Gson with the
 * same type, so they arrive in the same shape as replies, with code and status -1.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.lang.reflect.Type

/**
 * ViewModel 的请求：POST 表单（带登录 token），响应 {code,msg,data} 按 LiveData 的类型解析后投递；
 * BaseObjectBean 的 status 取 code；LiveData<String> 得到原始 json。网络错误或解析失败投递 code -1。
 */
internal object VmHttp {
    val gson = Gson()

    fun <T> post(url: String, params: Map<String, Any?>, type: Type, live: MutableLiveData<T>, then: ((T) -> Unit)?) {
        val request = EasyHttp.post(url).accessToken(true).timeStamp(true)
        for ((key, value) in params) {
            // Null values are left out of the form; every other value is sent as its toString
            // text, for example 2 becomes "2".
            if (value != null) request.params(key, value.toString())
        }
        request.execute(object : SimpleCallBack<String>() {
            override fun onSuccess(body: String) {
                val result: T = parse(body, type)
                // then runs before the value is set, so changes it makes, such as status 0 to 200,
                // are what observers see. It also receives the -1 object when parsing fails, but
                // it is not called on network errors.
                then?.invoke(result)
                live.value = result
            }

            override fun onError(e: ApiException) {
                live.value = failure(e.message, type)
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(body: String, type: Type): T = if (type == String::class.java) body as T else try {
        val json = JsonParser.parseString(body).asJsonObject
        // Copies code into status only when status is absent, so BaseObjectBean types read the
        // server code from status, while a reply that carries its own status keeps it.
        if (!json.has("status") && json.has("code")) json.add("status", json.get("code"))
        gson.fromJson(json, type)
    } catch (e: RuntimeException) {
        // Catches Gson syntax errors and the IllegalStateException thrown when the body is not a
        // JSON object, for example a top-level array.
        failure("数据解析失败", type)
    }

    private fun <T> failure(msg: String?, type: Type): T {
        val json = JsonObject()
        json.addProperty("code", -1)
        json.addProperty("status", -1)
        // A null exception message falls back to a generic network error text.
        json.addProperty("msg", msg ?: "网络异常")
        @Suppress("UNCHECKED_CAST")
        return if (type == String::class.java) json.toString() as T else gson.fromJson(json, type)
    }

    /** 对象的字段作为表单参数 */
    fun fields(bean: Any): Map<String, Any?> =
        gson.toJsonTree(bean).asJsonObject.entrySet().associate { (key, value) ->
            key to if (value.isJsonPrimitive) value.asString else value.toString()
        }
}

/** 请求 url 并把结果投递到这个 LiveData；then 在投递前处理成功解析的结果 */
internal inline fun <reified T> MutableLiveData<T>.request(
    url: String, params: Map<String, Any?> = emptyMap(), noinline then: ((T) -> Unit)? = null
) = VmHttp.post(url, params, object : TypeToken<T>() {}.type, this, then)

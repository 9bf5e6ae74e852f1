/*
 * Keeps one shared set of page names, parsed from a comma-separated string, and answers membership
 * checks. Each is…Page check also records which name it matched, so removeCurrentPage can drop it.
 * init must run first, because it resets the set and creates the shared WxPayHelper. The object
 * also holds a main-thread Handler that turns Alipay result messages into a success flag for
 * payCallback.
 */
package com.torteren.secondmoveliveproject.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

/**
 * 管理用于跟踪页面访问状态的类。
 * 使用单例模式来实现该设计。
 */
object PageTracker {
    /**
     * Keeps insertion order; a name repeated in the init string is stored only once.
     */
    private val pageSet: MutableSet<String> = LinkedHashSet()
    private var currentPage: String = "home"
    var payCallback: ((Boolean, AlipayResult) -> Unit)? = null
    var wxPayHelper: WxPayHelper? = null
        private set
    fun clearPages(){
        pageSet?.clear()

    }

    /**
     * Removes the page matched by the most recent is…Page call. Before any such call the page
     * removed is "home". After a miss currentPage is empty, so nothing is removed.
     */
    fun removeCurrentPage(){
        if (TextUtils.isEmpty(currentPage)) return

        currentPage?.let {
            pageSet.remove(it)
        }
    }

    /**
     * Clears pages left from an earlier call even when param is null or blank.
     */
    fun init(context: Context, param: String?) {
        pageSet.clear()
        wxPayHelper = WxPayHelper(context.applicationContext)
        if (param.isNullOrBlank()) return
        // Example: " home, mine,," splits into " home", " mine", "" and "". Trimming and dropping
        // the empty entries leaves the set {home, mine}.
        pageSet.addAll(param.split(",").map { it.trim() }.filter { it.isNotEmpty() })
    }

    fun containsPage(page: String): Boolean = pageSet.contains(page)

    /**
     * Every is…Page method has the same side effect: currentPage becomes the queried name on a hit
     * and empty on a miss. The order of calls therefore decides what removeCurrentPage drops.
     */
    fun isDynamicPage(): Boolean {
        val result = containsPage("dynamic")
        currentPage = if (result) "dynamic" else ""
        return result
    }

    fun isHomePage(): Boolean {
        val result = containsPage("home")
        currentPage = if (result) "home" else ""
        return result
    }

    fun isMatchPage(): Boolean {
        val result = containsPage("match")
        currentPage = if (result) "match" else ""
        return result
    }

    fun isMessagePage(): Boolean {
        val result = containsPage("message")
        currentPage = if (result) "message" else ""
        return result
    }

    fun isMessageInnerPage(): Boolean {
        val result = containsPage("message_inner")
        currentPage = if (result) "message_inner" else ""
        return result
    }

    fun isMinePage(): Boolean {
        val result = containsPage("mine")
        currentPage = if (result) "mine" else ""
        return result
    }

    /**
     * 支付相关
     */
    val PAY_MESSAGE_CODE = 10001
    /**
     * Bound to the main Looper, so payCallback runs on the UI thread whichever thread sends the
     * message. msg.obj must be a Map<String, String>. A resultStatus of "9000" counts as success.
     * Any other status is logged, shown as a toast and still reported to payCallback as false.
     */
    @SuppressLint("HandlerLeak")
    val handler: Handler = @SuppressLint("HandlerLeak") object : Handler(Looper.getMainLooper()) { // 依赖 Looper
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PAY_MESSAGE_CODE -> {
                    val payResult = msg.obj as Map<String, String>
                    val result = AlipayResult(payResult)
                    val isSuccess = result.resultStatus() == "9000"

                    if (isSuccess) {
                        Log.e("AliPay", "支付成功")
                    } else {
                        Log.e("AliPay", "支付失败：$result")
                        ToastUtil.toastLongMessage("支付失败")
                    }

                    // 回调给外部
                    payCallback?.invoke(isSuccess, result)
                }
            }
        }
    }
}

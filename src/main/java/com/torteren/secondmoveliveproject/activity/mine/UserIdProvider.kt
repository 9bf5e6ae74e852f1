/*
 * Reads the logged-in user's profile fields and token for Java and Kotlin callers. Each getter
 * goes back to UserInfoStore or SharedPreferencesUtils on every call and caches nothing here, so
 * reads follow the stored record, including what setGiftSetting writes.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Context
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import userinfo.UserInfoStore

/**
 * 当前登录用户的常用字段：资料取自 UserInfoStore，token 取自登录时保存的 SP "token"。
 */
object UserIdProvider {

    /**
     * Resolved from the application on each access, so this object keeps no Context of its own.
     */
    private val context: Context
        get() = BaseAppLication.getAppContext()

    /** 当前用户资料，未登录时为空对象 */
    @JvmStatic
    fun data(): MinePersonalBean.DataBean = UserInfoStore.getUserInfo(context).data

    @JvmStatic
    val token: String
        get() = SharedPreferencesUtils.getString(context, "token", "")

    /** Kotlin 调用方以方法形式取 token（JVM 名避开属性存取方法） */
    @JvmName("tokenOf")
    fun getToken(): String = token

    @JvmStatic
    fun getUserId(): Int = data().id

    @JvmStatic
    fun getUserImg(): String? = data().pic

    @JvmStatic
    fun getSex(): String = data().sex.toString()

    /** 1 男 2 女，与性别同值 */
    @JvmStatic
    fun getUserType(): String = getSex()

    @JvmStatic
    fun getVipState(): String? = data().vipMap?.isVip

    @JvmStatic
    fun getStatusFlag(): String? = data().jianzhiStat

    /** 礼物功能开关 "1" 开 "2" 关 */
    @JvmStatic
    fun getGiftSetting(): String? = data().giftfunction

    @JvmStatic
    fun setGiftSetting(value: String) {
        // Loads the whole stored record, changes only giftfunction and writes the record back, so
        // the other fields keep their saved values.
        val info = UserInfoStore.getUserInfo(context)
        info.data.giftfunction = value
        UserInfoStore.saveUserInfo(context, info)
    }
}

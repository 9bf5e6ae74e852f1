package com.torteren.secondmoveliveproject.activity.mine

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.torteren.secondmoveliveproject.bean.MinePersonalBean

/**
 * 当前登录用户的常用字段，读自登录后保存的 SP：资料在 "user_info"（UserInfoStore 写入），token 在 "token"。
 * 基类 Activity 在 onCreate 中调用 init 保存应用 Context。
 */
object UserIdProvider {

    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** 当前用户资料，未登录时为空对象 */
    @JvmStatic
    fun data(): MinePersonalBean.DataBean {
        val json = SharedPreferencesUtils.getString(context, "user_info", "")
        val bean = if (TextUtils.isEmpty(json)) null else Gson().fromJson(json, MinePersonalBean::class.java)
        return bean?.data ?: MinePersonalBean.DataBean()
    }

    @JvmStatic
    val token: String
        get() = SharedPreferencesUtils.getString(context, "token", "")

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
        val json = SharedPreferencesUtils.getString(context, "user_info", "")
        if (TextUtils.isEmpty(json)) return
        val bean = Gson().fromJson(json, MinePersonalBean::class.java)
        bean.data?.giftfunction = value
        SharedPreferencesUtils.saveString(context, "user_info", Gson().toJson(bean))
    }
}

package userinfo

import android.content.Context
import com.torteren.secondmoveliveproject.bean.MinePersonalBean

/** 当前登录用户资料 */
fun getUserInfo(context: Context): MinePersonalBean = UserInfoStore.getUserInfo(context)

/*
 * Static shortcuts that read the logged-in user's pic, tengxuncode and jianzhiStat. Each call
 * fetches the data object again from UserIdProvider.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.activity.mine.UserIdProvider;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;

/**
 * 当前登录用户资料的静态读取入口。
 */
public class UserInfoHolder {

    private static MinePersonalBean.DataBean data() {
        return UserIdProvider.data();
    }

    public static String getHeadImage() {
        return data().getPic();
    }

    public static String getTengxunCode() {
        return data().getTengxuncode();
    }

    public static String getJianzhiStat() {
        return data().jianzhiStat;
    }
}

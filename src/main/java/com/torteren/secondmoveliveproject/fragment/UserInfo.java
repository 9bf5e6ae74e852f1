/*
 * Static accessors for the logged-in user's profile. Each call fetches the data afresh from
 * UserIdProvider.data() instead of caching it.
 */
package com.torteren.secondmoveliveproject.fragment;

import com.torteren.secondmoveliveproject.activity.mine.UserIdProvider;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;

/**
 * 当前登录用户资料的静态读取入口。
 */
public class UserInfo {

    private static MinePersonalBean.DataBean data() {
        return UserIdProvider.data();
    }

    public static String getTxCode() {
        return data().getTengxuncode();
    }

    /** 1 男 2 女，与性别同值 */
    public static String getUserType() {
        // The sex value is returned as a string via String.valueOf.
        return String.valueOf(data().getSex());
    }
}

/*
 * Carries a tag string; TAG holds "sign_out", but the constructor accepts any string without
 * checking it.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 退出登录事件（EventBus）
 */
public class SignOutBean {
    public static final String TAG = "sign_out";

    public String tag;

    public SignOutBean(String tag) {
        this.tag = tag;
    }
}

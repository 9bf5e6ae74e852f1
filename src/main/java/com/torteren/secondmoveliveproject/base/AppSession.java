/*
 * Drops the in-memory current-user profile by setting UserInfoStore.userInfo to null; reset does
 * the same by calling clear.
 */
package com.torteren.secondmoveliveproject.base;

import userinfo.UserInfoStore;

/**
 * 登录会话：清除内存中缓存的当前用户资料（存储由调用方清除）
 */
public class AppSession {

    public static void clear() {
        UserInfoStore.userInfo = null;
    }

    public static void reset() {
        clear();
    }
}

/*
 * Static pass-through to ToastUtils.showToastAsync, passing the message unchanged.
 */
package com.torteren.secondmoveliveproject.utils;

/**
 * 任意线程弹出吐司
 */
public class ToastUtil2 {
    public static void showToastAsync(String message) {
        ToastUtils.showToastAsync(message);
    }
}

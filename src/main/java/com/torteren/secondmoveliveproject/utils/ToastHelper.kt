/*
 * Forwards messages to ToastUtils.showToastAsync; @JvmStatic allows static calls from Java.
 */
package com.torteren.secondmoveliveproject.utils

/**
 * 任意线程弹出吐司
 */
object ToastHelper {
    @JvmStatic
    fun show(message: String?) {
        ToastUtils.showToastAsync(message)
    }
}

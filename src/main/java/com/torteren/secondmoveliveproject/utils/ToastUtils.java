/*
 * Shows long toasts through the application context held by BaseAppLication. showToastAsync skips
 * null or empty text, shows the toast at once when the current thread id matches the stored main
 * thread id, and otherwise posts it to the main handler.
 */
package com.torteren.secondmoveliveproject.utils;

import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * 提示
 */
public class ToastUtils {
    public static void showToast(String str) {
        // Unlike showToastAsync, this does no empty-text check and no thread switch.
        showToastDirect(str);
    }
    /**
     * 获取主线程的handler
     */
    public static Handler getMainHandler() {
        return BaseAppLication.getMainHandler();
    }

    /**
     * 获取主线程的id
     */
    public static long getMainThreadId() {
        return BaseAppLication.getMainThreadId();
    }

    /**
     * 判断当前运行在主线程
     */
    public static boolean isMainThread() {
        //获取当前线程的id
        long myTid = Process.myTid();
        // Compares this thread's Linux thread id with the id BaseAppLication stores for the main
        // thread.
        return myTid == getMainThreadId();
    }

    /**
     * 把任务放到主线程
     *
     * @param runnable
     */
    public static boolean postToMainThread(Runnable runnable) {
        // Returns Handler.post's result, which is false when the main looper is exiting and the
        // runnable was not queued.
        return getMainHandler().post(runnable);
    }

    /******************************** 弹出吐司的方法定义 *******************************************/
    public static void showToastDirect(String str) {
        // Uses the application context, so the toast does not depend on any activity still being
        // alive.
        Toast.makeText(BaseAppLication.getInstance(), str, Toast.LENGTH_LONG).show();
    }

    public static void showToastAsync(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (isMainThread()) {
            showToastDirect(message);
        } else {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(message);
                }
            });
        }
    }
}

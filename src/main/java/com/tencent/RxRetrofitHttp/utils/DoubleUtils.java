/*
 * Debounces clicks through one static timestamp shared by all callers; rejected clicks don't move
 * it, so the 500 ms window counts from the last accepted click.
 */
package com.tencent.RxRetrofitHttp.utils;

public class DoubleUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /** 距上次点击不足 500 毫秒时返回 true（第一次点击不算） */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (lastClickTime != 0 && time - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}

/*
 * Static 500 ms tap throttle; only calls that pass update lastClickTime, so later taps are
 * measured from the last accepted one.
 */
package com.torteren.secondmoveliveproject.utils;

public class ClickThrottle {
    public static long lastClickTime;

    public static boolean isFrequentClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (timeD < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}

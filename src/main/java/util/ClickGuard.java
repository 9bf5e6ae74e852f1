/*
 * Passes through ClickThrottle's frequent-click check without changing its result.
 */
package util;

import com.torteren.secondmoveliveproject.utils.ClickThrottle;

/**
 * 防止重复点击
 */
public class ClickGuard {
    public static boolean isFastClick() {
        return ClickThrottle.isFrequentClick();
    }
}

// Stand-in for the Umeng analytics SDK (com.umeng.analytics): analytics are off here, calls do nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}

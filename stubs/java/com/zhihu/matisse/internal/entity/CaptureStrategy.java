// Stand-in for Matisse (com.zhihu.matisse, not served): where a photo taken from the picker is stored (not used: this picker takes no photos).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
    }
}

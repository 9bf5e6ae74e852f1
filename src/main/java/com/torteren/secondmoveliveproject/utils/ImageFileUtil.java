/*
 * Turns a download url into a local file name and checks whether a path exists.
 */
package com.torteren.secondmoveliveproject.utils;

import java.io.File;

/**
 * 下载文件的本地名与存在判断
 */
public class ImageFileUtil {
    /** url 最后一段（去掉查询串）作为文件名 */
    public static String getFileName(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // For example, a/b/photo.jpg?w=1 gives photo.jpg; text without a slash is returned whole.
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}

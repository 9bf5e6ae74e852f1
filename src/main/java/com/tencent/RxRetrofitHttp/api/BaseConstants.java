/*
 * Holds the gift-animation directory under external storage, resolved once when the class is first
 * loaded.
 */
package com.tencent.RxRetrofitHttp.api;

import android.os.Environment;

public class BaseConstants {
    // 礼物动画下载目录（以 / 结尾，调用处直接拼接文件名）
    public static final String Save_gift_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/czapp/gift/";
}

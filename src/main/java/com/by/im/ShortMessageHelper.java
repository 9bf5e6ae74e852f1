/*
 * Offers four canned openers in a list dialog and passes the chosen line to the listener. Sending
 * is left to the caller.
 */
package com.by.im;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 快捷消息：按对方性别（2 女，其他为男）列出常用的开场白，选中一条后交给 listener 发送
 */
public class ShortMessageHelper {
    private static final String[] TO_FEMALE = {"你好呀，很高兴认识你", "看了你的照片，很有气质", "平时喜欢做些什么呢？", "周末一般怎么安排？"};
    private static final String[] TO_MALE = {"你好呀，很高兴认识你", "你的资料很有意思", "在忙什么呢？", "有空一起聊聊吗？"};

    public interface OnSelectListener {
        void onSelect(String content);
    }

    public static void show(Context context, int otherSex, OnSelectListener listener) {
        // Only sex 2 selects the lines meant for a female recipient. A value of 0, 1 or anything
        // else gets the male list.
        String[] items = otherSex == 2 ? TO_FEMALE : TO_MALE;
        new AlertDialog.Builder(context)
                .setTitle("快捷消息")
                .setItems(items, (dialog, which) -> listener.onSelect(items[which]))
                .show();
    }
}

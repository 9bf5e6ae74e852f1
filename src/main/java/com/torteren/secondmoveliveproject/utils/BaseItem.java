/*
 * Holds a state entry's icon resource and text; getIconRes returns whatever setIndex stored, and
 * -1 until it is called.
 */
package com.torteren.secondmoveliveproject.utils;

/**
 * StateLayout 状态项：图标资源（-1 为布局默认）与文字
 */
public class BaseItem {
    private int index = -1;
    private String text;

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIconRes() {
        return index;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

/*
 * A BaseItem whose icon resource and text come from the constructor arguments.
 */
package com.torteren.secondmoveliveproject.utils;

/**
 * StateLayout 状态项
 */
public class ErrorDetail extends BaseItem {

    public ErrorDetail(int iconRes, String text) {
        setIndex(iconRes);
        setText(text);
    }
}

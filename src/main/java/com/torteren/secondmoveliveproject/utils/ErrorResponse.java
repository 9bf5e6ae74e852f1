/*
 * A BaseItem created with its icon resource and text already set from the constructor.
 */
package com.torteren.secondmoveliveproject.utils;

/**
 * StateLayout 状态项
 */
public class ErrorResponse extends BaseItem {

    public ErrorResponse(int iconRes, String text) {
        setIndex(iconRes);
        setText(text);
    }
}

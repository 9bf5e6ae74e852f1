/*
 * Holds the no-network page's icon resource, passed to setIndex, and its text.
 */
package com.torteren.secondmoveliveproject.utils;

/**
 * StateLayout 状态项
 */
public class NoNetworkItem extends BaseItem {

    public NoNetworkItem(int iconRes, String text) {
        setIndex(iconRes);
        setText(text);
    }
}

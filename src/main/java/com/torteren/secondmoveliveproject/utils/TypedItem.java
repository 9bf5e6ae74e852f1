/*
 * Item whose index and text are set through inherited setters at construction.
 */
package com.torteren.secondmoveliveproject.utils;

public class TypedItem extends BaseItem {

    public TypedItem(int index, String text) {
        setIndex(index);
        setText(text);
    }
}

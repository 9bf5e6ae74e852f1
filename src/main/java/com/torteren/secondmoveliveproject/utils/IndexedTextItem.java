/*
 * An ErrorBase entry built with both an index and a text.
 */
package com.torteren.secondmoveliveproject.utils;

public class IndexedTextItem extends ErrorBase {

    public IndexedTextItem(int index, String text) {
        setIndex(index);
        setText(text);

    }



}

/*
 * An ErrorBase entry built with text only, without setting an index.
 */
package com.torteren.secondmoveliveproject.utils;

public class SimpleTextItem extends ErrorBase {

    public SimpleTextItem(String text) {
        setText(text);

    }



}

/*
 * Tip payload: text can be read and written, while type is write-only and kept as a String.
 */
package com.by.im.message;

/**
 * 通用提示消息。
 */
public class ImTipMessage {
    public String businessID = "im_tip_qbt";
    private String text;
    private String type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }
}

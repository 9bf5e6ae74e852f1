/*
 * Plain content holder for a sticker message: url plus pixel width and height. Gson fills it from
 * the merged JSON. money and type have setters but no getters in this class.
 */
package com.by.im.message;

/**
 * 图片表情。
 */
public class ImCSImageMessage {
    /**
     * Starts with this fixed id, and a businessID key in the parsed JSON replaces it.
     */
    public String businessID = "Custom_Emoji_Message";
    private String url;
    private String money;
    private int type;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

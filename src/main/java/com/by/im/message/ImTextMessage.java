/*
 * Read-only title, text and image filled by Gson, and unlike every other content class here it has
 * no businessID field.
 */
package com.by.im.message;

/**
 * 只有文字（可带一张图）的自定义消息：文章、自动匹配、心跳提示语、推送、等级提升。
 */
public class ImTextMessage {
    private String title;
    private String text;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }
}

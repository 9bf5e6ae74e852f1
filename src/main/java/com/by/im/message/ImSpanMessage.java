/*
 * Read-only 小秘书 payload. type, icon, text and name have getters only, so values arrive only
 * through Gson parsing.
 */
package com.by.im.message;

/**
 * 小秘书消息：text 中的 name 高亮；type 4 为有人浏览了你（icon 为其头像）。
 */
public class ImSpanMessage {
    public String businessID = "Custom_Secretary_Message";
    private int type;
    private String icon;
    private String text;
    private String name;

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}

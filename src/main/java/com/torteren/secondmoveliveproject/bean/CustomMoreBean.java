/*
 * One entry of the chat "more" panel. All three values are set in the constructor; type tells the
 * entries apart.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 聊天"更多"面板的一项：名称、图标、类型
 */
public class CustomMoreBean {
    public String name;
    public int icon;
    public int type;

    public CustomMoreBean(String name, int icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }
}

/*
 * One member: online as an int, picture, userId and nick.
 */
package com.torteren.secondmoveliveproject.bean.group;

/**
 * 店铺成员（头像列表只显示在线的）
 */
public class GroupMember {
    public int online;
    public String pic;
    public int userId;
    public String nick;
}

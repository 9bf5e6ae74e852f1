/*
 * One entry of the welcome list: user id as a string, picture, name and goddessLevel.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 最近进入软件的用户（首页欢迎条）
 */
public class UserLoginListBean {
    public String userId;
    public String fromUserPic;
    public String fromUserName;
    public String goddessLevel;
}

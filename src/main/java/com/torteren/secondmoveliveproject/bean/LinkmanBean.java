/*
 * A plain field holder with no methods; qinmidu is a string, while ismoney and onlinestatus are
 * ints that default to 0.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 联系人：IM 账号、头像、昵称、亲密度、在线状态（1 在线）、ismoney 为 1 时显示收礼标签
 */
public class LinkmanBean {
    public String tengxuncode;
    public String pic;
    public String nick;
    public String qinmidu;
    public int ismoney;
    public int onlinestatus;
}

package com.torteren.secondmoveliveproject.bean;

/**
 * 滚屏消息：type 1 送礼、2 购买钻石、3 开通VIP、4 进场、5 开通搭子。
 */
public class ScrollScreenBean {
    public int type;
    public String giftPic;
    public String fromUserName;
    public String toUserName;
    public String diamond;
}

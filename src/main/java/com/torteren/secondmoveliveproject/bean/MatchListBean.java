package com.torteren.secondmoveliveproject.bean;

/**
 * 速配房间列表的一项：发起人头像、每分钟钻石收入、房间号
 */
public class MatchListBean {
    public String roomId;
    public String pic;
    public String diamond;
}

/*
 * Three string fields with no methods; diamond is a string, so numeric use needs parsing.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 等待速配的房间：房主头像、每分钟收入钻石、房间号
 */
public class MatchListBean {
    public String roomId;
    public String pic;
    public String diamond;
}

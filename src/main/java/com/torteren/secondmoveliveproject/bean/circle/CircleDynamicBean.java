/*
 * One circle post with author, media, pay and pin flags, counts, location, and review state and
 * reason. It is Serializable so it can be passed whole. lon and lat are strings, so any map use
 * needs parsing first.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleDynamicBean implements java.io.Serializable {
    public int id;
    public int userId;
    public int groupId;
    public String nick;
    public String tengxuncode;
    public String content;
    public String video;
    public String videoCover;
    public String voice;
    public int role;
    public int action;
    public int isBuy;
    public int isEssence;
    public int isMoney;
    public int isTop;
    public String moneyNum;
    public int laudCount;
    public int browseCount;
    public int sex;
    public String headImage;
    public String title;
    public String image;
    public int isMoneyimageNum;
    public int voiceTime;
    public String position;
    public String lon;
    public String lat;
    public int trendstype;
    public int isJoin;
    public int buyUserNum;
    public String buyMoneyNum;
    public String createTime;
    public int trendsState;
    public String rejectReason;
}

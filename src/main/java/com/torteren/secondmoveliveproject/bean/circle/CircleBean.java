/*
 * Flat data holder for one circle. It carries ids, owner, name and media, the viewer's role and
 * join state, paid-join terms, and the wechat viewing price. It also holds post limits and
 * counters, notice text and VIP prices. It is Serializable, so it can go through Java
 * serialization whole. Counts such as trendsNum and userNum are strings while the limits are ints,
 * so combining them needs parsing.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

public class CircleBean implements Serializable {
    public int id;
    public String shortId;
    public int userId;
    public String minGroupName;
    public String groupHeads;
    public String groupCoverImage;
    public String groupBackground;
    public String groupVideo;
    public String groupClass;
    public String content;
    public int role;
    public int isJoin;
    public int isMoney;
    public String moneyNum;
    public int cycleNum;
    public int isOneDay;
    public int isLookWechat;
    public String wechatNumMoney;
    public int destroyTime;
    public String trendsLabel;
    public int trendsLimits;
    public int trendsPayLimits;
    public int trendsFreeLimits;
    public String trendsNum;
    public String userNum;
    public String countNum;
    public String complianceTrends;
    public String complianceUser;
    public String noticeTitle;
    public String noticeContent;
    public int societyByQuanzhu;
    public String vipMonth;
    public String vipYear;
    public String vipEternity;
}

/*
 * Serializable data for one group: ids as strings, type, role and join flags, and paid join with
 * separate nanMoney and nvMoney strings. It also holds description and notice fields; isUpNotice
 * is an int flag that defaults to 0 when absent.
 */
package com.torteren.secondmoveliveproject.bean.group;

import java.io.Serializable;

public class GroupInfoBean implements Serializable {
    public String id;
    public String shortId;
    public String groupId;
    public int type;
    public int role;
    public int isJoin;
    public int isJoinGroupId;
    public int isMoney;
    public String minGroupName;
    public String groupHeads;
    public String content;
    public String nanMoney;
    public String nvMoney;
    public String noticeTitle;
    public String noticeContent;
    public int isUpNotice;
}

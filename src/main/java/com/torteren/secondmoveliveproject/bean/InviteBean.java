/*
 * Flat model of string amounts, int permission flags, text fields and ListBean rows of nick, pic,
 * money and createtime.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请页：今日/累计收益、分成比例、绑定与邮箱权限、规则与列表（收益记录或被邀请人）
 */
public class InviteBean {
    public String todayIncome;
    public String totalIncome;
    public int isLookDivided;
    public String divideChong;
    public String girlsDividedOne;
    public int bindAuth;
    public int fromsAuth;
    public String email;
    public String ruleTxt;
    /**
     * Starts empty rather than null, so iterating a freshly built bean needs no null check.
     */
    public List<ListBean> list = new ArrayList<>();

    public static class ListBean {
        public String nick;
        public String pic;
        public String money;
        public String createtime;
    }
}

/*
 * Six statistics values, each kept as a string, so any arithmetic or comparison needs parsing
 * first.
 */
package com.torteren.secondmoveliveproject.bean.group;

public class GroupStatisticsBean {
    public String allPayUser;
    public String directSaleMoney;
    public String disMoney;
    public String sevenDayMoneyBySociety;
    public String userNum;
    public String yesterdayMoneyBySociety;
}

/*
 * Wraps the sign-in response: status code, message and the list of reward days.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 签到列表：每天的奖励 giveType 1 钻石 2 礼包，isSign 1 已签到
 */
public class SignBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        /**
         * One day's entry; giveDiamonds is an int, so a day sent without a diamond amount reads as
         * 0.
         */
        public static class ListBean {
            public int day;
            public int giveType;
            public int giveDiamonds;
            public int isSign;
        }
    }
}

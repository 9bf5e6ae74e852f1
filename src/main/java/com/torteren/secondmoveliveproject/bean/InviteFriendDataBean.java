/*
 * Response wrapper whose DataBean holds yaoqingma, huodongguize, two double amounts and a string
 * subordinatereward, all exposed by getters.
 */
package com.torteren.secondmoveliveproject.bean;

public class InviteFriendDataBean {
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String yaoqingma;
        public String huodongguize;
        /**
         * Primitive doubles read 0.0 when unset, unlike the String fields, which stay null.
         */
        public double rechargeInvite;
        public String subordinatereward;
        public double giftInvite;

        public String getYaoqingma() {
            return yaoqingma;
        }

        public String getHuodongguize() {
            return huodongguize;
        }

        public double getRechargeInvite() {
            return rechargeInvite;
        }

        public String getSubordinatereward() {
            return subordinatereward;
        }

        public double getGiftInvite() {
            return giftInvite;
        }
    }
}

/*
 * Response wrapper listing DataBean rows of userid, nick, pic and supermoney.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class InviteIncomeBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A boxed Integer, so it is null when absent; assigning getUserid() to an int then throws
         * NullPointerException.
         */
        public Integer userid;
        public String nick;
        public String pic;
        public String supermoney;

        public Integer getUserid() {
            return userid;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public String getSupermoney() {
            return supermoney;
        }
    }
}

/*
 * Rank response: each DataBean pairs a money string with a nested AppUserBean carrying nick and
 * pic.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class InviteRank {
    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String money;
        /**
         * Null until set, so a chained getAppUser().getNick() throws NullPointerException on an
         * entry without it.
         */
        public AppUserBean appUser;

        public String getMoney() {
            return money;
        }

        public AppUserBean getAppUser() {
            return appUser;
        }

        public static class AppUserBean {
            public String nick;
            public String pic;

            public String getNick() {
                return nick;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}

/*
 * Profile reply for another user: data holds id, nick, sex, usercode, tengxuncode and the video
 * fields isCanVideo and noVideoReason.
 */
package com.torteren.secondmoveliveproject.bean;

public class GetOtherUserDataBean {
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Getters cover only some fields; bgbeizhu, isCanVideo and noVideoReason are read as public
     * fields.
     */
    public static class DataBean {
        public int id;
        public String nick;
        /**
         * sex is a String here, not an int.
         */
        public String sex;
        public String tengxuncode;
        public String bgbeizhu;
        public int isCanVideo;
        public String noVideoReason;
        public String usercode;

        public String getUsercode() {
            return usercode;
        }

        public int getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getSex() {
            return sex;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }
    }
}

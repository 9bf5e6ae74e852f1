/*
 * Report-center list response of code, msg and DataBean records, each read through getters only.
 * DataBean implements Serializable, so a whole record can be passed through Java serialization,
 * provided every field stays serializable, which the current strings and ints are.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 举报中心列表：state 0 待处理、1 处理中、2 已处理、3 已驳回、4 已撤销
 */
public class InformantCenterBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each field has a getter and no setter; ints read 0 and strings null when unset.
     */
    public static class DataBean implements Serializable {
        public int id;
        public String userid;
        public String nick;
        public String bjbuserid;
        public String bjbnick;
        public String feedbacktypeText;
        public String message;
        public String img;
        public String contact;
        /**
         * The int state and the server string stateText are separate fields, and nothing here
         * keeps them in step.
         */
        public int state;
        public String stateText;
        public String createtime;

        public int getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getNick() {
            return nick;
        }

        public String getBjbuserid() {
            return bjbuserid;
        }

        public String getBjbnick() {
            return bjbnick;
        }

        public String getFeedbacktypeText() {
            return feedbacktypeText;
        }

        public String getMessage() {
            return message;
        }

        public String getImg() {
            return img;
        }

        public String getContact() {
            return contact;
        }

        public int getState() {
            return state;
        }

        public String getStateText() {
            return stateText;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}

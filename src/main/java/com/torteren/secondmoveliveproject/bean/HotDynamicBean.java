/*
 * Models a list response of code, msg and DataBean items, where each item inherits the shared
 * list-item fields from BaseDataBean and adds its own profile, location and flag fields.
 * BaseDataBean is read through getters, with setters only for dzstate, givenum, commentnum and
 * isBeckoning, so those four can change on an item after it is built. getData returns the list
 * reference itself, so edits made through it change this bean.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

public class HotDynamicBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** 动态列表项的公共字段，DyNamicListDataBean.DataBean 也用；imageType 两处类型不同，各自声明 */
    public static class BaseDataBean {
        public int id;
        public int userid;
        public String nick;
        public String pic;
        public int sex;
        public String tengxuncode;
        public String message;
        public int seconds;
        public String videoCover;
        /**
         * Starts as an empty list, so a bean built by its constructor yields no null from
         * getImageList. Later assignment can still store null, and the getter returns this same
         * list, not a copy.
         */
        public List<String> imageList = new ArrayList<>();
        public String fabuTime;
        public int dzstate;
        public int givenum;
        public int commentnum;
        public String medal;
        public String toushi;
        public int isBeckoning;

        public int getId() {
            return id;
        }

        public int getUserid() {
            return userid;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        public String getMessage() {
            return message;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public String getFabuTime() {
            return fabuTime;
        }

        public int getDzstate() {
            return dzstate;
        }

        /**
         * Stores any int as given; there is no range check.
         */
        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getGivenum() {
            return givenum;
        }

        /**
         * Updates the count in place on the item; for example, with givenum 5,
         * setGivenum(getGivenum() + 1) leaves 6.
         */
        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(int commentnum) {
            this.commentnum = commentnum;
        }

        public String getMedal() {
            return medal;
        }

        public String getToushi() {
            return toushi;
        }

        public int getIsBeckoning() {
            return isBeckoning;
        }

        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
        }
    }

    /**
     * Adds per-item fields on top of BaseDataBean; only city, lon and isVip have getters, and the
     * rest are read as public fields.
     */
    public static class DataBean extends BaseDataBean {
        public int type;
        public int age;
        public String tizhong;
        public String shengao;
        public String zhiyename;
        public String city;
        // 小圈 id 与名称
        public String lon;
        /**
         * lon and lat are strings, so numeric use needs parsing, and a missing value stays null.
         */
        public String lat;
        /**
         * These int flags read 0 when never set, the same as a real 0.
         */
        public int isJoin;
        public int imageType;
        public int isVip;
        public int onlinestatus;

        public String getCity() {
            return city;
        }

        public String getLon() {
            return lon;
        }

        public int getIsVip() {
            return isVip;
        }
    }
}

package com.torteren.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

public class DyNamicListDataBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public int userid;
        public String nick;
        public String pic;
        public int sex;
        public String tengxuncode;
        public String message;
        // 标签（分类）名称
        public String definition;
        public int imageType;
        public int seconds;
        public String videoCover;
        public List<String> imageList = new ArrayList<>();
        public String fabuTime;
        public String createtime;
        public int dzstate;
        public int givenum;
        public int commentnum;
        public int zhuanfa;
        public int isTop;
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

        public String getCreatetime() {
            return createtime;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getGivenum() {
            return givenum;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public int getZhuanfa() {
            return zhuanfa;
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
}

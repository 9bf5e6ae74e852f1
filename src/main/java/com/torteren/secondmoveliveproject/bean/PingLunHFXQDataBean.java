/*
 * Response wrapper whose DataBean holds the replied comment's fields and a list of ListBean rows,
 * each with pic, nick, neirong and createtime strings read through getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回复详情：被回复的评论（头像、昵称、内容、点赞、性别）与回复列表
 */
public class PingLunHFXQDataBean {
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String plimg;
        public String plname;
        public String pl;
        /**
         * pldianzan has no getter, unlike the fields around it, so it is read as a public field;
         * it reads 0 when unset.
         */
        public int pldianzan;
        public int plsex;
        /**
         * Starts as an empty list, so getList() on a freshly built bean returns an empty list
         * rather than null. It returns this same list object, so adding to it changes the bean.
         */
        public List<ListBean> list = new ArrayList<>();

        public String getPlimg() {
            return plimg;
        }

        public String getPlname() {
            return plname;
        }

        public String getPl() {
            return pl;
        }

        public int getPlsex() {
            return plsex;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public String pic;
            public String nick;
            public String neirong;
            public String createtime;

            public String getPic() {
                return pic;
            }

            public String getNick() {
                return nick;
            }

            public String getNeirong() {
                return neirong;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}

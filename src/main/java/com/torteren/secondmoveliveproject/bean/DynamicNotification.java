/*
 * Reply holding dynamic notifications. data keeps comments and likes in two separate lists,
 * commentList and dianzanList. Entries in both lists share dynamicid, nick, pic and createtime,
 * and only comment entries add neirong. Each entry exposes its public fields through matching
 * getters, so the two kinds can be shown with the same row code apart from the text.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** 动态的评论通知与点赞通知 */
public class DynamicNotification {
    public int code;
    public String msg;
    public DataDTO data;

    public static class DataDTO {
        public List<CommentListDTO> commentList;
        public List<DianzanListDTO> dianzanList;

        public static class CommentListDTO {
            /**
             * An int id, so it can be compared directly when matching a notification to its
             * dynamic.
             */
            public int dynamicid;
            public String nick;
            public String pic;
            public String neirong;
            /**
             * createtime is a String in both lists, so any ordering or date math needs parsing
             * first.
             */
            public String createtime;

            public int getDynamicid() {
                return dynamicid;
            }

            public String getNick() {
                return nick;
            }

            public String getPic() {
                return pic;
            }

            public String getNeirong() {
                return neirong;
            }

            public String getCreatetime() {
                return createtime;
            }
        }

        /**
         * Like entries have no text field, so a like row can show only who acted and when.
         */
        public static class DianzanListDTO {
            public int dynamicid;
            public String nick;
            public String pic;
            public String createtime;

            public int getDynamicid() {
                return dynamicid;
            }

            public String getNick() {
                return nick;
            }

            public String getPic() {
                return pic;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}

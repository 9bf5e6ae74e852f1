/*
 * Describes one red packet: the sender, the message, the total count and amount, how many were
 * taken and for how much, its type, play mode and state, and whether the viewer has taken one. It
 * also holds per-recipient details, and the nested type is Serializable too, so the whole object
 * can go through Java serialization.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.List;

public class RedPackInfoBean implements Serializable {
    public int id;
    public String nick;
    public String userheads;
    public String content;
    public String num;
    public String price;
    public String receiveNum;
    public String receivePrice;
    public int packetsType;
    public int playType;
    public int redState;
    public int isGet;
    public List<DetailBean> redPacketsDetails;

    public int getPacketsType() {
        return packetsType;
    }

    public int getPlayType() {
        return playType;
    }

    public int getRedState() {
        return redState;
    }

    /**
     * Named like a boolean getter but returns the raw int, so callers compare it against a value
     * rather than using it as a flag.
     */
    public int isGet() {
        return isGet;
    }

    public static class DetailBean implements Serializable {
        public String nick;
        public String userheads;
        public String price;
    }
}

/*
 * Pairs a red packet's play mode with the media items that make up its task; both are read back
 * through plain getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class RedPackTaskBean {
    public int playType;
    public List<RedPacketsMedia> redPacketsMediaList;

    public int getPlayType() {
        return playType;
    }

    public List<RedPacketsMedia> getRedPacketsMediaList() {
        return redPacketsMediaList;
    }
}

/*
 * Red packet payload with content, play kind and red packet id, all readable and writable.
 */
package com.by.im.message;

/**
 * 单聊红包（playType 为玩法）。
 */
public class ImRedPackMessage {
    public String businessID = "im_red_pack";
    private String content;
    /**
     * 0 when the JSON has no playType key.
     */
    private int playType;
    private String rid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}

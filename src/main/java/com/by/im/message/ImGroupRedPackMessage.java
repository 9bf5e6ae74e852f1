/*
 * Group red packet payload: the sender's id and nick, content, red packet id and kind, and for a
 * dedicated packet the receiver's id, icon and nickname. userId, receiverID and receiverIcon can
 * be set but not read in this class.
 */
package com.by.im.message;

/**
 * 群聊红包：type 2 为专属红包，带领取人；state 为领取后写回的状态。
 */
public class ImGroupRedPackMessage {
    public String businessID = "group_redPacket";
    private String userId;
    private String nick;
    private String content;
    private String receiverID;
    private String receiverIcon;
    private String receiverNickname;
    private String rid;
    private int type;
    /**
     * Has a getter but no setter, so within this class it only changes through Gson, from the
     * content or a cloud or local overlay. It is 0 when absent.
     */
    private int state;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

    public void setReceiverIcon(String receiverIcon) {
        this.receiverIcon = receiverIcon;
    }

    public String getReceiverNickname() {
        return receiverNickname;
    }

    public void setReceiverNickname(String receiverNickname) {
        this.receiverNickname = receiverNickname;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }
}

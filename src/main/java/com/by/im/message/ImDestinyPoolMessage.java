/*
 * Holds two text-and-icon pairs: sendText and sendIcon for the caught message, and replyText and
 * replyIcon for the reply. Each field has a getter and a setter.
 */
package com.by.im.message;

/**
 * 缘分池回复：捞到的消息与回复。
 */
public class ImDestinyPoolMessage {
    /**
     * Fixed id, replaced only if the parsed JSON carries businessID.
     */
    public String businessID = "Custom_PoolrReply_Message";
    private String sendText;
    private String sendIcon;
    private String replyText;
    private String replyIcon;

    public String getSendText() {
        return sendText;
    }

    public void setSendText(String sendText) {
        this.sendText = sendText;
    }

    public String getSendIcon() {
        return sendIcon;
    }

    public void setSendIcon(String sendIcon) {
        this.sendIcon = sendIcon;
    }

    public String getReplyText() {
        return replyText;
    }

    public void setReplyText(String replyText) {
        this.replyText = replyText;
    }

    public String getReplyIcon() {
        return replyIcon;
    }

    public void setReplyIcon(String replyIcon) {
        this.replyIcon = replyIcon;
    }
}

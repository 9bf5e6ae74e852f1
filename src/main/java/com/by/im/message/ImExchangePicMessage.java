/*
 * Content of a photo exchange: the sender's id, nick and icon, the sender's photo and note, the
 * receiver's id, and the reply photo. Through IMCustomMessageBean, state and receivedExchangeUrl
 * written to cloud or local custom data after sending replace the values in the content.
 */
package com.by.im.message;

/**
 * 拍照交换：发送方的照片与留言，对方回拍后 state 为 1 并带上 receivedExchangeUrl。
 */
public class ImExchangePicMessage {
    public String businessID = "app:custom_exchangepicture";
    private String content;
    /**
     * Setter only, so the sender's id is written but never read back here.
     */
    private String sendUserID;
    private String sendNick;
    private String sendIcon;
    private String sendExchangeUrl;
    /**
     * Null when neither the content nor an overlay has this key.
     */
    private String receivedExchangeUrl;
    private String receiverID;
    private int state;
    /**
     * isReal and isRealResponse have setters only, and nothing in this class reads them.
     */
    private int isReal;
    private int isRealResponse;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendUserID(String sendUserID) {
        this.sendUserID = sendUserID;
    }

    public String getSendNick() {
        return sendNick;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public String getSendIcon() {
        return sendIcon;
    }

    public void setSendIcon(String sendIcon) {
        this.sendIcon = sendIcon;
    }

    public String getSendExchangeUrl() {
        return sendExchangeUrl;
    }

    public void setSendExchangeUrl(String sendExchangeUrl) {
        this.sendExchangeUrl = sendExchangeUrl;
    }

    public String getReceivedExchangeUrl() {
        return receivedExchangeUrl;
    }

    public void setReceivedExchangeUrl(String receivedExchangeUrl) {
        this.receivedExchangeUrl = receivedExchangeUrl;
    }

    public String getReceiverID() {
        return receiverID;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public void setIsRealResponse(int isRealResponse) {
        this.isRealResponse = isRealResponse;
    }
}

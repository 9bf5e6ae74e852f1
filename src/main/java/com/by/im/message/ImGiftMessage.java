/*
 * Gift payload filled by setters or by Gson. Getters exist only for name, count, image and
 * animation url. id, price, text, uuid, type and money can be set but not read back here.
 */
package com.by.im.message;

/**
 * 礼物消息的内容：送出的礼物，money 为男方发送时的消费金额。
 */
public class ImGiftMessage {
    public String businessID = "send_gift_qy";
    private String giftsId;
    private String giftsName;
    /**
     * Count and price are strings, so a caller computing a total must parse them first, e.g. "3"
     * and "10" give 30.
     */
    private String giftsNum;
    private String giftsPrice;
    private String img;
    private String svgaUrl;
    private String text;
    private String uuid;
    /**
     * type is a String here, unlike the int type of ImGroupRedPackMessage.
     */
    private String type;
    private String money;

    public void setGiftsId(String giftsId) {
        this.giftsId = giftsId;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public String getGiftsNum() {
        return giftsNum;
    }

    public void setGiftsNum(String giftsNum) {
        this.giftsNum = giftsNum;
    }

    public void setGiftsPrice(String giftsPrice) {
        this.giftsPrice = giftsPrice;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

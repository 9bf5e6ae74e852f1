/*
 * Invitation payload carrying a gift's id, image, name, price and animation url, plus a separate
 * name. Only the image, the gift name and name have getters, and the rest are write-only here.
 */
package com.by.im.message;

/**
 * 邀请进入私密空间，附带礼物。
 */
public class ImInviteZoneMessage {
    public String businessID = "custom_invite_zone";
    /**
     * Gift fields are all strings, including the price.
     */
    private String giftsId;
    private String giftImg;
    private String giftsName;
    private String giftsPrice;
    private String svgaUrl;
    private String name;

    public void setGiftsId(String giftsId) {
        this.giftsId = giftsId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public void setGiftsPrice(String giftsPrice) {
        this.giftsPrice = giftsPrice;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Read-only gift offer: id, name, price, image and animation url, all strings with getters only,
 * so values come from Gson parsing of the message.
 */
package com.by.im.message;

/**
 * 想要礼物：女方想要的礼物，男方可直接赠送。
 */
public class ImWantGiftMessage {
    public String businessID = "want_gift_qy";
    private String giftsId;
    private String giftsName;
    private String giftsPrice;
    private String img;
    private String svgaUrl;

    public String getGiftsId() {
        return giftsId;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public String getGiftsPrice() {
        return giftsPrice;
    }

    public String getImg() {
        return img;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }
}

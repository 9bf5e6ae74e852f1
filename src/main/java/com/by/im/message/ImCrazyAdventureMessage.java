/*
 * Read-only view of an adventure wish, apart from state. Getters expose the gift to give, its
 * image, name, price and animation url, and the wish text and resource.
 */
package com.by.im.message;

/**
 * 疯狂冒险：女方的心愿（文字、资源），对方送出礼物后解锁（state 为 1）。
 */
public class ImCrazyAdventureMessage {
    public String businessID = "im_crazy_adventure";
    private String giftsId;
    private String giftImg;
    private String giftsName;
    /**
     * Kept as the sent string, with no number parsing here.
     */
    private String giftsPrice;
    private String svgaUrl;
    private String text;
    private String resourceUrl;
    /**
     * Defaults to 0 when no source has a state key, and setState is the only setter in the class.
     */
    private int state;
    // 心愿发送者的用户 id（送礼解锁时的收礼人）
    private String userId;

    public String getGiftsId() {
        return giftsId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public String getGiftsPrice() {
        return giftsPrice;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getText() {
        return text;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

/*
 * Circle invitation payload: the id, name, description and cover of one circle, each with a getter
 * and a setter.
 */
package com.by.im.message;

/**
 * 邀请进入小圈子。
 */
public class ImMiniCircleMessage {
    public String businessID = "custom_mini_circle";
    /**
     * circleId is a String, so an id is kept exactly as sent, including any leading zeros.
     */
    private String circleId;
    private String circleName;
    private String circleDesc;
    private String circleCover;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCircleDesc() {
        return circleDesc;
    }

    public void setCircleDesc(String circleDesc) {
        this.circleDesc = circleDesc;
    }

    public String getCircleCover() {
        return circleCover;
    }

    public void setCircleCover(String circleCover) {
        this.circleCover = circleCover;
    }
}

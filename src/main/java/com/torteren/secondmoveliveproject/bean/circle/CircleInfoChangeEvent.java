/*
 * Carries the updated CircleBean by reference; the field is public and not final, so a receiver
 * can replace it.
 */
package com.torteren.secondmoveliveproject.bean.circle;

/**
 * 圈子资料已修改（公告、加入方式、微信设置），携带修改后的圈子。
 */
public class CircleInfoChangeEvent {
    public CircleBean circle;

    public CircleInfoChangeEvent(CircleBean circle) {
        this.circle = circle;
    }
}

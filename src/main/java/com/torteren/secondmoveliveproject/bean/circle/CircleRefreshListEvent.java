/*
 * Holds a single id string set by the constructor, which accepts null without a check.
 */
package com.torteren.secondmoveliveproject.bean.circle;

/**
 * 加入/退出后刷新圈子列表，circleId 为变化的圈子（店铺）
 */
public class CircleRefreshListEvent {
    public String circleId;

    public CircleRefreshListEvent(String circleId) {
        this.circleId = circleId;
    }
}

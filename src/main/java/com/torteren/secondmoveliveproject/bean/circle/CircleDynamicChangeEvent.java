/*
 * Both fields are final and set once in the constructor; bean is the very reference passed in, so
 * later changes to that object are visible to the receiver.
 */
package com.torteren.secondmoveliveproject.bean.circle;

/**
 * 圈子动态详情里点赞/浏览数变化，列表按 position 更新该行
 */
public class CircleDynamicChangeEvent {
    public final int position;
    public final CircleDynamicBean bean;

    public CircleDynamicChangeEvent(int position, CircleDynamicBean bean) {
        this.position = position;
        this.bean = bean;
    }
}

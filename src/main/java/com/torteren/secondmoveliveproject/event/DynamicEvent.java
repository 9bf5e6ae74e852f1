/*
 * Plain holder whose two public fields are set by the sender.
 */
package com.torteren.secondmoveliveproject.event;

import com.torteren.secondmoveliveproject.bean.HotDynamicBean;

/** 动态在详情页被删除 (isDel) 或点赞/评论数变化后发给列表页 */
public class DynamicEvent {
    public HotDynamicBean.DataBean bean;
    public boolean isDel;

}

package com.torteren.secondmoveliveproject.event;

/**
 * 签到奖励弹窗确认后发出，通知首页展示推荐。
 */
public class ShowRecommendEvent {
}

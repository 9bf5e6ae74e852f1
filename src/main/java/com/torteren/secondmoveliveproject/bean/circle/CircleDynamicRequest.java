/*
 * Mutable holder filled field by field before posting. Untouched ints stay 0, so isMoney starts as
 * free and trendstype starts at neither listed value.
 */
package com.torteren.secondmoveliveproject.bean.circle;

/**
 * 发布圈子动态的请求（表单字段）；isMoney/moneyNum 由动态要求弹窗设置
 */
public class CircleDynamicRequest {
    public String userId;
    public String groupId;
    public String title;
    public String content;
    public String image;
    public String video;
    public int videoTime;
    public String voice;
    public int voiceTime;
    public int multimediaType;
    public String trendsLabel;
    public String position;
    /** 同步的圈子/店铺 id 与名称 */
    public String lon;
    public String lat;
    /** 1 公开 2 店铺 */
    public int trendstype;
    /** 0 免费 1 付费 */
    public int isMoney;
    public String moneyNum;
}

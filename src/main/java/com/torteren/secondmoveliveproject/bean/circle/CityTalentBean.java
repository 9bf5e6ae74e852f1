/*
 * Plain Serializable data holder with no behaviour.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

/**
 * 同城向导资料（发布草稿与详情）；image 为逗号分隔的图片地址
 */
public class CityTalentBean implements Serializable {
    public int id;
    public int cityGuideId;
    public String userId;
    public String groupId;
    public int releaseType;
    public int multimediaType;
    public String city;
    public String guideType;
    public String idleTime;
    public String vehicle;
    public String hobby;
    public String guidePrice;
    public String content;
    /**
     * Starts as an empty string rather than null, so appending works at once; splitting an empty
     * string on "," yields one empty element, not zero.
     */
    public String image = "";
    public String nick;
    public String usercode;
    public String headImage;
    public String tengxuncode;
    public int age;
    public int sex;
}

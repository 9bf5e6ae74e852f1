/*
 * Content of one adventure task submission: the red packet and task it answers, the media kind,
 * its resource url and duration, and a user id. IMCustomMessageBean replaces the state sent with
 * the message by any state later written into cloud or local custom data.
 */
package com.by.im.message;

/**
 * 疯狂冒险任务的提交：type 2 语音、3 视频、4 图片；红包主人同意（1）或拒绝（2）后写入 state。
 */
public class ImCrazyAdventureManMessage {
    public String businessID = "im_crazy_adventure_man";
    private String redPackId;
    private int type;
    private int taskId;
    private String resourceUrl;
    private int duration;
    /**
     * Has a setter but no getter, so nothing in this class reads it back.
     */
    private int isReal;
    private String tagUserId;
    /**
     * Stays 0, the int default, when neither the content nor any overlay has a state key.
     */
    private int state;

    public String getRedPackId() {
        return redPackId;
    }

    public void setRedPackId(String redPackId) {
        this.redPackId = redPackId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public String getTagUserId() {
        return tagUserId;
    }

    public void setTagUserId(String tagUserId) {
        this.tagUserId = tagUserId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

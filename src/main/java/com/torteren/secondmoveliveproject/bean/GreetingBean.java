/*
 * Holds one greeting entry: a sayType, text content and groupId, plus a picker flag and a voice
 * length in seconds.
 */
package com.torteren.secondmoveliveproject.bean;

public class GreetingBean {
    public int index;
    public int sayType;
    public String content;
    public String groupId;
    /** 行内事件：true 为需要打开选图/录音 */
    public boolean isOpenPic;
    /** 语音时长（秒） */
    public int size;

    /**
     * Leaves index, sayType and size at 0, the strings null and isOpenPic false.
     */
    public GreetingBean() {
    }
    
    public GreetingBean(int sayType, String content, String groupId) {
        this.sayType = sayType;
        this.content = content;
        this.groupId = groupId;
    }
}

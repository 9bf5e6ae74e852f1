package com.torteren.secondmoveliveproject.bean;

public class GreetingBean {
    public int index;
    public int sayType;
    public String content;
    public String groupId;
    public int isOpenPic;

    public GreetingBean() {
    }
    
    public GreetingBean(int sayType, String content, String groupId) {
        this.sayType = sayType;
        this.content = content;
        this.groupId = groupId;
    }
}

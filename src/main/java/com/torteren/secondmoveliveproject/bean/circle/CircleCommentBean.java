package com.torteren.secondmoveliveproject.bean.circle;

public class CircleCommentBean {
    public int id;
    public int action;
}

/*
 * One circle comment: author nick and picture, text, like count, time and an int action.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleCommentBean {
    public int id;
    public int action;
    public String nick;
    public String pic;
    public String content;
    public int laudCount;
    public String createtime;
}

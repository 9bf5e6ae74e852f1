/*
 * One circle visitor: id, nick and picture.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleVisitorBean {
    public int id;
    public String nick;
    public String pic;
}

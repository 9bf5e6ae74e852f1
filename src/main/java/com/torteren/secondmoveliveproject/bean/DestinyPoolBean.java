/*
 * One destiny-pool entry: the poster's userid, nick and pic, plus a message, an image and the
 * tengxuncode field.
 */
package com.torteren.secondmoveliveproject.bean;

public class DestinyPoolBean {
    public int id;
    public String userid;
    public String nick;
    public String pic;
    public String message;
    public String image;
    public String tengxuncode;
}

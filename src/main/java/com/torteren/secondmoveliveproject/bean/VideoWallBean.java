/*
 * One video-wall item: id, sex, nick, codes as strings, a video source and onlinestatus as an int.
 */
package com.torteren.secondmoveliveproject.bean;

public class VideoWallBean {
    public int id;
    public int sex;
    public String nick;
    public String usercode;
    public String tengxuncode;
    public String video;
    public int onlinestatus;
}

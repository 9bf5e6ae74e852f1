/*
 * Describes one image by id, url, type and state, plus its width and height as ints.
 */
package com.torteren.secondmoveliveproject.bean;

public class CustomImageBean {
    public int id;
    public String url;
    public int type;
    public int state;
    public int width;
    public int height;
}

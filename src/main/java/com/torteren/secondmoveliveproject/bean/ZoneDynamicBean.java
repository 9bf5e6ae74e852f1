/*
 * One zone post: a single image, an image list, message text and two time strings.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class ZoneDynamicBean {
    public String image;
    public List<String> imageList;
    public String message;
    public String fabuTime;
    public String createtime;
}

/*
 * Holds an int id and a String content with no methods.
 */
package com.torteren.secondmoveliveproject.bean;

public class PickUpBean {
    public int id;
    public String content;
}

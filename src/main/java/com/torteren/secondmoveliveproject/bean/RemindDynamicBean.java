/*
 * Holds a reminder count with an accompanying date string.
 */
package com.torteren.secondmoveliveproject.bean;

public class RemindDynamicBean {
    public int count;
    public String date;
}

/*
 * Generic response envelope: code, msg, desc and a payload typed by T.
 */
package com.torteren.secondmoveliveproject.bean;

public class WrapperBean<T> {
    public int code;
    public String msg;
    public String desc;
    public T data;
}

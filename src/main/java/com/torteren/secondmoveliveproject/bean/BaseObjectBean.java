/*
 * Generic reply wrapper whose result field is status, where BaseWrapperBean uses code; data is
 * typed by T.
 */
package com.torteren.secondmoveliveproject.bean;

public class BaseObjectBean<T> {
    public int status;
    public String msg;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

/*
 * Generic reply wrapper with code, msg and a data payload of type T, exposed only as public
 * fields.
 */
package com.torteren.secondmoveliveproject.bean;

public class BaseWrapperBean<T> {
    public int code;
    public String msg;
    public T data;
}

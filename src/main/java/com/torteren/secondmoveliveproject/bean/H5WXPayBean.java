/*
 * Holds a single string field, mwebUrl, with no other state or logic.
 */
package com.torteren.secondmoveliveproject.bean;

public class H5WXPayBean {
    public String mwebUrl;
}

/*
 * One group entry: an int id and an ids string.
 */
package com.torteren.secondmoveliveproject.bean.onekeyHi;

public class OneKeyHiGroupBean {
    public int id;
    public String ids;
}

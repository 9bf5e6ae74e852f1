/*
 * Holds a diamond balance as a String, so callers parse it before doing any arithmetic.
 */
package com.torteren.secondmoveliveproject.bean;

public class BalanceBean {
    public String diamonds;
}

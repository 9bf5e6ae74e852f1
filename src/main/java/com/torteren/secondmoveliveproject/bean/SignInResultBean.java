/*
 * Result of a sign-in: the diamond amount as text, plus freetime and chatCoupons counts as ints.
 */
package com.torteren.secondmoveliveproject.bean;

public class SignInResultBean {
    public String diamond;
    public int freetime;
    public int chatCoupons;
}

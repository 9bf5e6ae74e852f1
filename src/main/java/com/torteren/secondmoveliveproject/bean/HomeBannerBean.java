/*
 * Declares an empty nested DataBean; the outer class has no fields, so it carries no data.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 首页轮播图。
 */
public class HomeBannerBean {
    public static class DataBean {
    }
}

/*
 * Process-wide static holder for a jewel list; it stays null until some caller assigns it.
 */
package com.torteren.secondmoveliveproject.utils;

import com.torteren.secondmoveliveproject.bean.JewelListDataBean;

import java.util.ArrayList;

public class JewelCache {
    // 静态变量存储宝石列表
    public static ArrayList<JewelListDataBean.DataBean.ListBean> jewelList;
}

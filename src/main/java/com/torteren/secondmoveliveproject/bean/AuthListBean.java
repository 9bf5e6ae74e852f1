/*
 * Verification list reply nested as data.list, with one ListBean per verification type; status is
 * an int and logo is a string.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 我的认证列表：authNameEn 认证类型，status 0 未认证 1 审核中 2 已通过
 */
public class AuthListBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String authNameEn;
            public String authName;
            public String logo;
            public int status;
        }
    }
}

/*
 * Response wrapper whose data list holds one DataBean per user, with string fields for identity,
 * picture, sex and bgbeizhu.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 守护（亲密）列表
 */
public class GuardBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String userId;
        public String nick;
        public String pic;
        public String sex;
        public String bgbeizhu;
        /**
         * An int, so it reads 0 when never set.
         */
        public int onlinestatus;
    }
}

// Stand-in for the app's modified TUIKit (timcommon): the getUserOnLine reply of the app's server.
package com.tencent.qcloud.tuikit.timcommon;

import java.util.List;

public class UserOnlineBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String tengxuncode;
        /** 1 online, 2 busy, else offline. */
        private int onlinestatus;

        public int getOnlinestatus() {
            return onlinestatus;
        }
    }
}

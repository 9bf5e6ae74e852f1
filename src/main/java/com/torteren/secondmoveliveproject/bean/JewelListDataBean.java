/*
 * Response whose DataBean holds yue, rechargeRatio and a list of ListBean options, each with an
 * int id, a double money, a name, and diamonds and give as strings.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class JewelListDataBean {
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String yue;
        /**
         * Kept as a string, so any ratio arithmetic needs parsing first.
         */
        public String rechargeRatio;
        public List<ListBean> list;

        public String getYue() {
            return yue;
        }

        public String getRechargeRatio() {
            return rechargeRatio;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public int id;
            /**
             * money is a double while diamonds and give are strings; for example, diamonds "100"
             * plus give "20" sum to 120 only after Integer.parseInt on each.
             */
            public double money;
            public String name;
            public String diamonds;
            public String give;

            public int getId() {
                return id;
            }

            public double getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getDiamonds() {
                return diamonds;
            }

            public String getGive() {
                return give;
            }
        }
    }
}

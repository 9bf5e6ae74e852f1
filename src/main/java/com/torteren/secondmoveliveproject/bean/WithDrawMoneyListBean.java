/*
 * Wraps the withdrawal options: a list of choices, each pairing a money amount with a gold amount,
 * plus withdrawMoney. All amounts are strings, so comparing or summing them needs parsing first.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class WithDrawMoneyListBean {
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<ListBean> list;
        /**
         * Kept as sent; it is not computed from the list.
         */
        public String withdrawMoney;

        public List<ListBean> getList() {
            return list;
        }

        public String getWithdrawMoney() {
            return withdrawMoney;
        }

        public static class ListBean {
            public int id;
            public String money;
            public String gold;

            public int getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getGold() {
                return gold;
            }
        }
    }
}

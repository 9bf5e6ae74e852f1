/*
 * Wallet response: DataBean holds five string amounts, zuanshi, jinbi, meili, xianjin and duihuan,
 * read through getters.
 */
package com.torteren.secondmoveliveproject.bean;

public class MineWalletBean {
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Amounts are strings, so math needs parsing; a null amount passed to new BigDecimal
         * throws NullPointerException.
         */
        public String zuanshi;
        public String jinbi;
        public String meili;
        public String xianjin;
        public String duihuan;

        public String getZuanshi() {
            return zuanshi;
        }

        public String getJinbi() {
            return jinbi;
        }

        public String getMeili() {
            return meili;
        }

        public String getXianjin() {
            return xianjin;
        }

        public String getDuihuan() {
            return duihuan;
        }
    }
}

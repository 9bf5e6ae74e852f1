/*
 * Wraps the VIP purchase data: a list of purchasable plans plus the current user's nick, picture,
 * VIP flag and end date. Getters only return stored fields. Plan ids and counts are boxed
 * Integers, so a missing value stays null, while prices and the VIP flag are strings.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class VipBean {
    public int code;
    public String msg;
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        public List<ListDTO> list;
        public UserDTO user;

        public List<ListDTO> getList() {
            return list;
        }

        public UserDTO getUser() {
            return user;
        }

        public static class ListDTO {
            /**
             * Boxed, so unboxing a null id or num into an int throws NullPointerException; check
             * for null first.
             */
            public Integer id;
            public String price;
            public String priceDay;
            public Integer num;
            public String strKey;

            public Integer getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceDay() {
                return priceDay;
            }

            public Integer getNum() {
                return num;
            }

            public String getStrKey() {
                return strKey;
            }
        }

        public static class UserDTO {
            public String nick;
            public String pic;
            public String isVip;
            /**
             * End date is raw text; any date handling needs parsing.
             */
            public String vipEndDate;

            public String getNick() {
                return nick;
            }

            public String getPic() {
                return pic;
            }

            public String getIsVip() {
                return isVip;
            }

            public String getVipEndDate() {
                return vipEndDate;
            }
        }
    }
}

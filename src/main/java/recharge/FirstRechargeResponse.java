/*
 * Plain model filled by Gson from the cached first-recharge JSON and read through getters only. A
 * missing node leaves its object null, which is why FirstRechargeOrder checks product. Absent
 * reward counts read as 0. The price stays a string and is sent unchanged as money.
 */
package recharge;

/**
 * 首充礼包规则（UserInfoStore 缓存的 json）
 */
public class FirstRechargeResponse {
    private Product product;

    public Product getProduct() {
        return product;
    }

    public static class Product {
        private String price;
        private Reward reward;

        public String getPrice() {
            return price;
        }

        public Reward getReward() {
            return reward;
        }
    }

    public static class Reward {
        private int chatCard;
        private int diamond;
        private int vip;
        private int videoCard;

        public int getChatCard() {
            return chatCard;
        }

        public int getDiamond() {
            return diamond;
        }

        public int getVip() {
            return vip;
        }

        public int getVideoCard() {
            return videoCard;
        }
    }
}

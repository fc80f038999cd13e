/*
 * Holds the cart as a list of rows. Rows are read from JSON and then changed on the client:
 * setPro_num replaces the count text and setCheck records the tick. Neither setter does more than
 * store its value.
 */
package cn.lanvovio.www.three.model;

import java.util.List;

/**
 * The user's cart.
 */
public class ShopCarBean {

    /**
     * Null when the answer has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One cart row. The ids, the count and the prices are text; the caller parses them. check is
     * the row's tick on the cart screen, kept on the client only (false until ticked).
     */
    public static class ListBean {

        private String good_id;
        private String product_id;
        private String good_name;
        private String pro_name;
        /**
         * Kept as text, so a caller that changes the count must parse it and write it back as
         * text: "2" plus one is stored as "3".
         */
        private String pro_num;
        private String price;
        private String res_price;
        private String img;
        private boolean check;

        public String getGood_id() {
            return good_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getGood_name() {
            return good_name;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getPro_num() {
            return pro_num;
        }

        /**
         * Replaces the count with no check, so any text, including an empty string, is accepted.
         */
        public void setPro_num(String pro_num) {
            this.pro_num = pro_num;
        }

        public String getPrice() {
            return price;
        }

        public String getRes_price() {
            return res_price;
        }

        public String getImg() {
            return img;
        }

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

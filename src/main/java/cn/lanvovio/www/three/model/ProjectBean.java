/*
 * Holds one page of goods rows together with the page counters, in a shape that three answers
 * share. Fields have getters only and are filled from JSON, so a missing list is null and a
 * missing counter is 0.
 */
package cn.lanvovio.www.three.model;

import java.util.List;

/**
 * One page of goods, as the goods list, the search and the collection answer it.
 */
public class ProjectBean {

    private int currentpage;
    private int totalpage;
    private List<ListBean> list;

    public int getCurrentpage() {
        return currentpage;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods row. id is an int (it goes out as the goods-detail extra); the count and the
     * prices are text shown as received; thumb_img goes after the image host.
     */
    public static class ListBean {

        /**
         * A missing id reads as 0, and that 0 would then be passed on as the goods-detail extra.
         */
        private int id;
        private String name;
        private String subtitle;
        private String res_count;
        /**
         * Three separate price texts as received; none is computed from another here.
         */
        private String ori_price;
        private String price;
        private String res_price;
        private String thumb_img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getRes_count() {
            return res_count;
        }

        public String getOri_price() {
            return ori_price;
        }

        public String getPrice() {
            return price;
        }

        public String getRes_price() {
            return res_price;
        }

        public String getThumb_img() {
            return thumb_img;
        }
    }
}

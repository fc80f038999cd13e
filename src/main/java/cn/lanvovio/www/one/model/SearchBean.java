/*
 * Groups the GoodsBean type used for search history entries, each pairing a goods id with its
 * name.
 */
package cn.lanvovio.www.one.model;

/**
 * Holder of the search history entry type; the outer class has no members of its own.
 */
public class SearchBean {

    /**
     * A goods entry of the search history: the goods id and its name.
     */
    public static class GoodsBean {

        /**
         * Set only in the constructor and never changed, so an entry is fixed once it is made.
         */
        private int id;
        private String name;

        public GoodsBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

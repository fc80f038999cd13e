/*
 * Holds one page of a diary listing as plain getters and setters, with no other logic. It keeps a
 * URL prefix, the current and total page numbers, and the entries on that page, each a nested
 * DiaryBooksBean. Every entry field except the numeric id is a String, stored exactly as set.
 */
package cn.lanvovio.www.four.model;

import java.util.List;

public class DiaryListBean {

    private String url_prefix;
    /**
     * Stored as an int, but its setter takes a String, so the value is parsed on the way in.
     */
    private int currentpage;

    private int totalpage;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through the getter; it is null until set.
     */
    private List<DiaryBooksBean> diary_books;

    public String getUrl_prefix() {
        return url_prefix;
    }

    public void setUrl_prefix(String url_prefix) {
        this.url_prefix = url_prefix;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    /**
     * Integer.valueOf parses the text and the result is unboxed, so "3" stores 3; null or
     * non-numeric text throws NumberFormatException and leaves the old value in place.
     */
    public void setCurrentpage(String currentpage) {
        this.currentpage = Integer.valueOf(currentpage);
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public List<DiaryBooksBean> getDiary_books() {
        return diary_books;
    }

    public void setDiary_books(List<DiaryBooksBean> diary_books) {
        this.diary_books = diary_books;
    }

    /**
     * Static, so entries can be built without an outer DiaryListBean instance.
     */
    public static class DiaryBooksBean {

        private int id;
        /**
         * Even values that read like counts are Strings here, so callers that need numbers must
         * parse them themselves.
         */
        private String bef_sur, aft_sur, giv_lick, comment_count, content, product_list, use_id;

        public String getUse_id() {
            return use_id;
        }

        public void setUse_id(String use_id) {
            this.use_id = use_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBef_sur() {
            return bef_sur;
        }

        public void setBef_sur(String bef_sur) {
            this.bef_sur = bef_sur;
        }

        public String getAft_sur() {
            return aft_sur;
        }

        public void setAft_sur(String aft_sur) {
            this.aft_sur = aft_sur;
        }

        public String getGiv_lick() {
            return giv_lick;
        }

        public void setGiv_lick(String giv_lick) {
            this.giv_lick = giv_lick;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getProduct_list() {
            return product_list;
        }

        public void setProduct_list(String product_list) {
            this.product_list = product_list;
        }
    }


}

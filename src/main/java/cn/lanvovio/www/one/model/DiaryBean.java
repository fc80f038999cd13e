/*
 * Holds one page of diary results: url_prefix, the current and total page numbers, and a list of
 * Diary2Bean entries. All members are plain getters and setters except setCurrentpage.
 * setCurrentpage takes a String and stores it as an int, so callers read the page back as a
 * number. Diary2Bean keeps every field as a String except id. Counts such as comment_count and
 * after_opera_days therefore arrive as text and need parsing before any arithmetic. is_delete is
 * also plain text, so it has to be compared as a string instead of a boolean.
 */
package cn.lanvovio.www.one.model;

import java.util.List;

public class DiaryBean {

    private String url_prefix;
    /**
     * Stored as an int although its setter receives text.
     */
    private int currentpage;
    private int totalpage;
    private List<Diary2Bean> diary;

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
     * Parses the text with Integer.valueOf and unboxes the result, so "3" becomes 3. A null or
     * non-numeric string throws NumberFormatException and leaves the field unchanged.
     */
    public void setCurrentpage(String currentpage) {
        this.currentpage = Integer.valueOf(currentpage);
    }

    public int getTotalpage() {
        return totalpage;
    }

    /**
     * Unlike currentpage, this setter takes an int directly.
     */
    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public List<Diary2Bean> getDiary() {
        return diary;
    }

    public void setDiary(List<Diary2Bean> diary) {
        this.diary = diary;
    }

    /**
     * Single diary entry; id is the only numeric field, and every other value is kept as the raw
     * string it was set with.
     */
    public static class Diary2Bean {

        private String dia_book_id;
        private String aft_img;
        private String after_opera_days;
        private String ber_img;
        private String comment_count;
        private String produst_id;
        private String is_delete;
        private String dia_content;
        private String use_id;
        private int id;
        private String good_id;
        private String giv_lick;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDia_book_id() {
            return dia_book_id;
        }

        public void setDia_book_id(String dia_book_id) {
            this.dia_book_id = dia_book_id;
        }

        public String getUse_id() {
            return use_id;
        }

        public void setUse_id(String use_id) {
            this.use_id = use_id;
        }

        public String getGood_id() {
            return good_id;
        }

        public void setGood_id(String good_id) {
            this.good_id = good_id;
        }

        public String getProdust_id() {
            return produst_id;
        }

        public void setProdust_id(String produst_id) {
            this.produst_id = produst_id;
        }

        public String getBer_img() {
            return ber_img;
        }

        public void setBer_img(String ber_img) {
            this.ber_img = ber_img;
        }

        public String getAft_img() {
            return aft_img;
        }

        public void setAft_img(String aft_img) {
            this.aft_img = aft_img;
        }

        public String getDia_content() {
            return dia_content;
        }

        public void setDia_content(String dia_content) {
            this.dia_content = dia_content;
        }

        public String getAfter_opera_days() {
            return after_opera_days;
        }

        public void setAfter_opera_days(String after_opera_days) {
            this.after_opera_days = after_opera_days;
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

        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }
    }
}

/*
 * Holds one page of the diary feed: the two paging counters, the diary entries and the two URL
 * prefixes that complete each entry's images. The counters have different types, so a caller must
 * parse currentpage before comparing. For example, currentpage "2" with totalpage 3 leaves one
 * more page to load.
 */
package cn.lanvovio.www.one.model;

import java.util.List;

/**
 * One page of the home diary feed. currentpage is text and is parsed by the caller; totalpage is
 * an int. Photos go after url_prefix, avatars after url_log.
 */
public class HomeDiaryBean {

    private String currentpage;
    /**
     * An int field defaults to 0 when never set, so a missing count reads as no pages at all.
     */
    private int totalpage;
    /**
     * Null when never set. An empty page and a missing list are then told apart only by a null
     * check.
     */
    private List<DiarysBean> diarys;
    private String url_prefix;
    private String url_log;

    public String getCurrentpage() {
        return currentpage;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<DiarysBean> getDiarys() {
        return diarys;
    }

    public String getUrl_prefix() {
        return url_prefix;
    }

    public String getUrl_log() {
        return url_log;
    }

    /**
     * One diary book of the feed. use_id and id are ints, because the diary screen reads them
     * with getIntExtra. create_times is Unix seconds as text; the counts are text.
     */
    public static class DiarysBean {

        /**
         * Defaults to 0 when never set, as use_id does. A lookup with 0 finds no real diary.
         */
        private int id;
        private int use_id;
        private String use;
        /**
         * Stored as text. It must be parsed to a number, and multiplied by 1000 for milliseconds,
         * before it can be formatted.
         */
        private String create_times;
        private String content;
        private String product_list;
        private String bef_sur;
        private String aft_sur;
        private String per_logo;
        private String comment_count;
        private String giv_lick;

        public int getId() {
            return id;
        }

        public int getUse_id() {
            return use_id;
        }

        public String getUse() {
            return use;
        }

        public String getCreate_times() {
            return create_times;
        }

        public String getContent() {
            return content;
        }

        public String getProduct_list() {
            return product_list;
        }

        public String getBef_sur() {
            return bef_sur;
        }

        public String getAft_sur() {
            return aft_sur;
        }

        public String getPer_logo() {
            return per_logo;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getGiv_lick() {
            return giv_lick;
        }
    }
}

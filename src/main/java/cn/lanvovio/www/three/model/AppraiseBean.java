/*
 * Holds one page of reviews from a paged answer: currentpage and totalpage give the paging
 * position, and review carries the rows. All fields are private with getters only, so their values
 * can come only from reflective JSON mapping. A missing counter reads as 0 and a missing list
 * reads as null.
 */
package cn.lanvovio.www.three.model;

import java.util.List;

/**
 * One page of a goods' reviews.
 */
public class AppraiseBean {

    private int currentpage;
    private int totalpage;
    /**
     * Null when the answer has no review key, so a caller must check it before iterating.
     */
    private List<ReviewBean> review;

    public int getCurrentpage() {
        return currentpage;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<ReviewBean> getReview() {
        return review;
    }

    /**
     * One review. review_score is the rating as text ("4.5"); reply is the store's answer, empty
     * for none.
     */
    public static class ReviewBean {

        private String per_logo;
        private String user_name;
        private String content;
        private String create_time;
        private String review_score;
        /**
         * An empty string means no reply, but a missing key leaves null, so a test for "no reply"
         * must cover both cases.
         */
        private String reply;

        public String getPer_logo() {
            return per_logo;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getReview_score() {
            return review_score;
        }

        public String getReply() {
            return reply;
        }
    }
}

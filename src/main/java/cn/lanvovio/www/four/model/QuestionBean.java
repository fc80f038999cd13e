/*
 * Holds the parsed list of help questions, where each item also carries its own fold state for the
 * list screen.
 */
package cn.lanvovio.www.four.model;

import java.util.List;

/**
 * The common questions of the help page.
 */
public class QuestionBean {

    private List<ProListBean> pro_list;

    public List<ProListBean> getPro_list() {
        return pro_list;
    }

    /**
     * A question and its answer. show is whether the answer is unfolded on screen, kept on the
     * client only; a plain boolean, so it is false (folded) when the answer has no such key.
     */
    public static class ProListBean {

        private String title;
        private String content;
        /**
         * The only field with a setter, so it is the only part of an item the screen changes.
         */
        private boolean show;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public boolean getShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}

/*
 * Holds the sub-category answer: one URL prefix and a list of entries, each with a picture name, a
 * category value and a display name. Unlike HomeBean it is not Serializable, so it cannot go into
 * a Bundle as a Serializable.
 */
package cn.lanvovio.www.one.model;

import java.util.List;

/**
 * The sub-categories shown at the top of a category page. Images go after url_prefix.
 */
public class HomeClassificationBean {

    private String url_prefix;
    /**
     * Null when never set. Check it before looping.
     */
    private List<ListBean> list;

    public String getUrl_prefix() {
        return url_prefix;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One sub-category: its picture, its category value and its name.
     */
    public static class ListBean {

        private String img;
        private String value;
        private String name;

        public String getImg() {
            return img;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}

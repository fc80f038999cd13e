/*
 * Holds the home page answer as nested groups: the update notice, the tab list, two banner lists,
 * the icon grid and the diary type names. There are no setters and no constructor with arguments,
 * so only code that writes the fields directly can fill it. Every getter hands back the stored
 * object itself. A caller that changes a returned list therefore changes this bean as well.
 * BannerTwoBean adds nothing to BannerBean, so code that reads one banner kind reads the other.
 */
package cn.lanvovio.www.one.model;

import java.io.Serializable;
import java.util.List;

/**
 * The home page: the update notice, the page tabs, the banners, the icon grid and the diary types.
 * Serializable, because the home fragment keeps it in its arguments; every nested class is too.
 * Image fields are file names that go after url_prefix.
 */
public class HomeBean implements Serializable {

    /**
     * Stays null when never set, so a reader must check it before reading the notice.
     */
    private updataBean updata;
    private List<ListBean> list;
    private List<BannerBean> banner;
    private List<BannerTwoBean> banner_two;
    /**
     * One shared prefix for the img names of every banner and icon in this answer.
     */
    private String url_prefix;
    /**
     * Plain names, unlike the other lists, which hold nested objects.
     */
    private List<String> diarys;
    private List<IconBean> icon;

    public updataBean getUpdata() {
        return updata;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BannerTwoBean> getBanner_two() {
        return banner_two;
    }

    public String getUrl_prefix() {
        return url_prefix;
    }

    public List<String> getDiarys() {
        return diarys;
    }

    public List<IconBean> getIcon() {
        return icon;
    }

    /**
     * The newest app version. versionCode is text, and the caller parses it as an int.
     */
    public static class updataBean implements Serializable {

        private String content;
        /**
         * Kept as text. A value that is not a number fails when it is parsed to an int.
         */
        private String versionCode;
        private String versionName;
        private String loadUrl;

        public String getContent() {
            return content;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getLoadUrl() {
            return loadUrl;
        }
    }

    /**
     * One page tab: its title, and the category value the page loads. Entry 0 is the home page.
     */
    public static class ListBean implements Serializable {

        /**
         * Title shown on the tab.
         */
        private String name;
        /**
         * Handed to the page as the category it loads.
         */
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A slide of the top banner; value is the web page it opens.
     */
    public static class BannerBean implements Serializable {

        private String img;
        /**
         * Address opened when the slide is tapped.
         */
        private String value;
        private String title;

        public String getImg() {
            return img;
        }

        public String getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One of the three pictures under the banner; value is the web page it opens.
     */
    public static class BannerTwoBean extends BannerBean {
    }

    /**
     * A cell of the icon grid; value is the tag code of the goods list it opens.
     */
    public static class IconBean implements Serializable {

        private String img;
        private String name;
        /**
         * Passed on to pick the goods list that this cell opens.
         */
        private String value;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}

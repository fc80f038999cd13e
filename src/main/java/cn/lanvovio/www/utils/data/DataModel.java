/*
 * Holds the title of one sample list row, fixed when the row is constructed.
 */
package cn.lanvovio.www.utils.data;

/**
 * A sample list row: its title.
 */
public class DataModel {

    private String title;

    public DataModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

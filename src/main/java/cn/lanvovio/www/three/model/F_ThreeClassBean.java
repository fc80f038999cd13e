/*
 * Holds one filter category from JSON. index and item identify the category, and childitem lists
 * the choices beneath it in answer order; missing keys leave 0 or null.
 */
package cn.lanvovio.www.three.model;

import java.util.List;

/**
 * A goods category of the filter: its index, its name and the names of its sub-categories.
 */
public class F_ThreeClassBean {

    private int index;
    private String item;
    private List<String> childitem;

    public int getIndex() {
        return index;
    }

    public String getItem() {
        return item;
    }

    public List<String> getChilditem() {
        return childitem;
    }
}

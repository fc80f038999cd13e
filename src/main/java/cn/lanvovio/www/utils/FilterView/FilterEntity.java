/*
 * Holds one filter choice. key and value are fixed at construction, and the selected flag can
 * change. FilterViewNoCity sets that flag on at most one entry per tab and uses it to colour the
 * chosen row.
 */
package cn.lanvovio.www.utils.FilterView;

/**
 * A choice of a filter list: key is the text shown (and sent), value its code; selected marks the
 * chosen one.
 */
public class FilterEntity {

    private String key;
    private String value;
    private boolean selected;

    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

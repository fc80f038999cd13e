/*
 * Pairs an image path with a text tag for the kind of cell it is. Both are fixed at construction
 * and there are no setters.
 */
package cn.lanvovio.www.one.model;

/**
 * A cell of the diary photo strip: a picked photo ("content", with its path) or the add button
 * ("end", with an empty path).
 */
public class TakeImageBean {

    private String path;
    private String itemType;

    public TakeImageBean(String path, String itemType) {
        this.path = path;
        this.itemType = itemType;
    }

    public String getPath() {
        return path;
    }

    public String getItemType() {
        return itemType;
    }
}

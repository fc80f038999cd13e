/*
 * Holds one row title, fixed at construction and read through getTitle.
 */
package cn.lanvovio.www.two.model;

/**
 * A placeholder row of a reply thread: its title.
 */
public class RevertBean {

    private String title;

    public RevertBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Holds one row title, fixed at construction and read through getTitle.
 */
package cn.lanvovio.www.two.model;

/**
 * A placeholder row of the reply list: its title.
 */
public class FragmentTwoBean {

    private String title;

    public FragmentTwoBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

package cn.lanvovio.www.one.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A placeholder list row: a title and its labels.
 */
public class OneListBean {

    private String title;
    private List<String> label;

    public OneListBean(String title, List<String> label) {
        this.title = title;
        // Stored as given, not copied, so later changes by the caller show through getLabel.
        this.label = label;
    }

    /**
     * A row without labels; the label list is empty, not null.
     */
    public OneListBean(String title) {
        // Each call makes a new ArrayList, so label-less rows never share one list.
        this(title, new ArrayList<String>());
    }

    public String getTitle() {
        return title;
    }

    public List<String> getLabel() {
        return label;
    }
}

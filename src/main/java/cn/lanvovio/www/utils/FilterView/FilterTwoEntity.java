/*
 * Holds a first-level filter choice: an id, the name shown in the left list, and the child choices
 * shown on the right when it is picked.
 */
package cn.lanvovio.www.utils.FilterView;

import java.util.List;

/**
 * A first-level choice of a two-level filter (a province, a goods category) with its second-level
 * choices.
 */
public class FilterTwoEntity {

    private int id;
    private String name;
    private List<FilterEntity> list;

    public FilterTwoEntity(int id, String name, List<FilterEntity> list) {
        this.id = id;
        this.name = name;
        this.list = list;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<FilterEntity> getList() {
        return list;
    }
}

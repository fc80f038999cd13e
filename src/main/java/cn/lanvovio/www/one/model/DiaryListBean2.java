package cn.lanvovio.www.one.model;

import java.util.List;

/**
 * The photo URLs of one diary row, with the row's position when it was bound.
 */
public class DiaryListBean2 {

    private int position;
    private List<String> list;

    public DiaryListBean2(int position, List<String> list) {
        this.position = position;
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}

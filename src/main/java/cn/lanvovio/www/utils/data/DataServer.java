/*
 * Builds lists of sample rows with numbered titles. An n of 0 or less gives an empty list; an n of
 * 3 gives 标题0, 标题1 and 标题2.
 */
package cn.lanvovio.www.utils.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Sample rows for the lists that have no server data yet.
 */
public class DataServer {

    /**
     * Returns n rows titled "标题0" to "标题n-1".
     */
    public static List<DataModel> getData(int n) {
        List<DataModel> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new DataModel("标题" + i));
        }
        return list;
    }
}

/*
 * Stand-in replacement of FlowLayout's TagAdapter (no registry serves the library in a form that
 * fits android.support). Written from this project's callers.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives a TagFlowLayout one view per item of its list. Positions handed to setSelectedList before
 * the adapter is set on the layout start selected.
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    private TagFlowLayout mLayout;
    private Set<Integer> mCheckedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * The positions to show selected when this adapter is set on a TagFlowLayout.
     */
    public void setSelectedList(int... poses) {
        // This only stores the positions, which take effect at the next setAdapter; the library's
        // setSelectedList also refreshes a layout the adapter is already on, so they show at once.
        mCheckedPosList.clear();
        for (int pos : poses) {
            mCheckedPosList.add(pos);
        }
    }

    /**
     * Builds the layout's tags again from the current list.
     */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.onDataChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void setLayout(TagFlowLayout layout) {
        mLayout = layout;
    }
}

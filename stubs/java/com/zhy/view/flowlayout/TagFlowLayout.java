/*
 * Stand-in replacement of FlowLayout's TagFlowLayout (no registry serves the library in a form that
 * fits android.support). Written from this project's callers.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. A click toggles the tag's selection within max_select
 * (-1 means no limit; with 1, a click on another tag moves the selection), marks selected tags with
 * the selected state (so a selector background shows it), reports the new set to the
 * OnSelectListener and then the click to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mSelectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setLayout(this);
        mSelectedView.clear();
        mSelectedView.addAll(mTagAdapter.getPreCheckedList());
        onDataChanged();
    }

    void onDataChanged() {
        removeAllViews();
        int count = mTagAdapter.getCount();
        for (Iterator<Integer> it = mSelectedView.iterator(); it.hasNext(); ) {
            if (it.next() >= count) {
                it.remove();
            }
        }
        for (int i = 0; i < count; i++) {
            @SuppressWarnings("unchecked")
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(v, position);
                }
            });
            addView(tagView);
            // Selection shows as state_selected on the adapter's own view here; the library wraps
            // each view in a checkable TagView and shows it as state_checked.
            tagView.setSelected(mSelectedView.contains(i));
        }
    }

    private void doSelect(View tagView, int position) {
        boolean changed = false;
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            tagView.setSelected(false);
            changed = true;
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int old = mSelectedView.iterator().next();
            mSelectedView.clear();
            getChildAt(old).setSelected(false);
            mSelectedView.add(position);
            tagView.setSelected(true);
            changed = true;
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            mSelectedView.add(position);
            tagView.setSelected(true);
            changed = true;
        }
        if (changed && mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, position, this);
        }
    }
}

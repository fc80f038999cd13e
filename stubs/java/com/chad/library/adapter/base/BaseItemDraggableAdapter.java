/*
 * Stand-in replacement of BaseRecyclerViewAdapterHelper's BaseItemDraggableAdapter (no registry
 * serves the library in a form that fits android.support). Written from this project's callers.
 */
package com.chad.library.adapter.base;

import android.graphics.Canvas;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.List;

/**
 * A list whose data rows can be swiped away once enableSwipeItem is called; the gesture comes from
 * an ItemTouchHelper built with callback.ItemDragAndSwipeCallback, which reports to the methods
 * below.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private boolean mSwipeEnabled;
    private OnItemSwipeListener mOnItemSwipeListener;

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * This stub only swipes. The library's adapter can also drag rows to reorder them, through
     * enableDragItem and its drag listener, and nothing here does that.
     */
    public void enableSwipeItem() {
        mSwipeEnabled = true;
    }

    public void setOnItemSwipeListener(OnItemSwipeListener listener) {
        mOnItemSwipeListener = listener;
    }

    /** Whether this row may be swiped: swiping is enabled and it is a data row. */
    public boolean isItemSwipeEnable(RecyclerView.ViewHolder holder) {
        return mSwipeEnabled && getDataPosition(holder) >= 0;
    }

    public void onItemSwipeStart(RecyclerView.ViewHolder holder) {
        if (mOnItemSwipeListener != null) {
            mOnItemSwipeListener.onItemSwipeStart(holder, getDataPosition(holder));
        }
    }

    public void onItemSwipeClear(RecyclerView.ViewHolder holder) {
        if (mOnItemSwipeListener != null) {
            mOnItemSwipeListener.clearView(holder, getDataPosition(holder));
        }
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder holder, float dX, float dY, boolean isCurrentlyActive) {
        if (mOnItemSwipeListener != null) {
            mOnItemSwipeListener.onItemSwipeMoving(canvas, holder, dX, dY, isCurrentlyActive);
        }
    }

    /** Tells the listener while the row is still in the data, then removes it. */
    public void onItemSwiped(RecyclerView.ViewHolder holder) {
        int pos = getDataPosition(holder);
        if (pos < 0) {
            return;
        }
        if (mOnItemSwipeListener != null) {
            mOnItemSwipeListener.onItemSwiped(holder, pos);
        }
        int oldCount = getItemCount();
        getData().remove(pos);
        if (getItemCount() == oldCount - 1) {
            notifyItemRemoved(holder.getAdapterPosition());
        } else {
            // the load-more row or the empty view came or went as well
            notifyDataSetChanged();
        }
    }
}

/*
 * Stand-in replacement of BaseRecyclerViewAdapterHelper's OnItemSwipeListener (no registry serves
 * the library in a form that fits android.support). Written from this project's callers.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/** Hears a row being swiped away; pos is the row's position in the adapter's data. */
public interface OnItemSwipeListener {

    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** The swipe gesture ended (the row came back or went away). */
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /** The row was swiped out; it is still in the data here and is removed right after. */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    /** Each frame while the row moves; the canvas is clipped to the row and starts at its top left. */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}

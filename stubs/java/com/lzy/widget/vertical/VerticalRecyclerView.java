/*
 * Stand-in replacement of the vertical-slide widgets' VerticalRecyclerView (no registry serves the
 * library). Written from this project's callers, which use it as a plain list.
 */
package com.lzy.widget.vertical;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A plain RecyclerView (no page container around it here).
 */
public class VerticalRecyclerView extends RecyclerView {

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

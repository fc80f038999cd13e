/*
 * Stand-in replacement of BaseRecyclerViewAdapterHelper's multi-type row (no registry serves the
 * library in a form that fits android.support). Written from this project's callers.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The row's view type, as registered with BaseMultiItemQuickAdapter.addItemType. */
    int getItemType();
}

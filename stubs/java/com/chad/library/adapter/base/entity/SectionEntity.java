/*
 * Stand-in replacement of BaseRecyclerViewAdapterHelper's section row (no registry serves the
 * library in a form that fits android.support). Written from this project's callers.
 */
package com.chad.library.adapter.base.entity;

/** A row of a sectioned list: a header with its text, or an item carrying t. */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}

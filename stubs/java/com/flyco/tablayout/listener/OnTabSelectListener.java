/*
 * Stand-in replacement of FlycoTabLayout's tab click listener (no registry serves the library in a
 * form that fits android.support). Written from this project's callers.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    /** A tab other than the current one was clicked and is now current. */
    void onTabSelect(int position);

    /** The current tab was clicked again. */
    void onTabReselect(int position);
}

/*
 * Stand-in replacement of the vertical-slide widgets' VerticalScrollView (no registry serves the
 * library). Written from this project's callers, which use it as a plain scroll view.
 */
package com.lzy.widget.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A plain ScrollView (no page container around it here).
 */
public class VerticalScrollView extends ScrollView {

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

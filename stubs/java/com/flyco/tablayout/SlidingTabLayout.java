/*
 * Stand-in replacement of FlycoTabLayout's SlidingTabLayout (no registry serves the library in a
 * form that fits android.support). Written from this project's callers.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable row with one title a page of a ViewPager (its adapter's getPageTitle). A click
 * selects the page; the current page's title is in the accent colour and scrolled into view.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private LinearLayout mTabsContainer;
    private ViewPager mViewPager;

    private ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = vp;
        vp.addOnPageChangeListener(mPageListener);
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        // A pager without an adapter fails here with a NullPointerException on adapter.getCount(),
        // where the library's setViewPager throws IllegalStateException for a null pager or
        // adapter.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabSelection(vp.getCurrentItem());
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // Only the title colour marks the current page here; the library also draws an
            // indicator line under the current tab.
            tab.setTextColor(i == position ? CommonTabLayout.COLOR_SELECTED : CommonTabLayout.COLOR_UNSELECTED);
        }
        View current = mTabsContainer.getChildAt(position);
        if (current != null) {
            smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
        }
    }
}

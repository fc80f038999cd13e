/*
 * Stand-in replacement of EasySwipeMenuLayout (no registry serves the library). Written from this
 * project's callers and layouts.
 */
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose content child (app:contentView) fills the width and whose menu child
 * (app:rightMenuView) waits to its right. A horizontal drag slides the content left to show the
 * menu; on release the row opens fully if more than half the menu shows, else it closes.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private int mContentViewId;
    private int mRightMenuViewId;
    private View mContentView;
    private View mRightMenuView;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EasySwipeMenuLayout);
        mContentViewId = ta.getResourceId(R.styleable.EasySwipeMenuLayout_contentView, View.NO_ID);
        // Only a right menu is read; the library also takes app:leftMenuView for a menu on the
        // left, which this stub ignores.
        mRightMenuViewId = ta.getResourceId(R.styleable.EasySwipeMenuLayout_rightMenuView, View.NO_ID);
        ta.recycle();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = findViewById(mContentViewId);
        mRightMenuView = findViewById(mRightMenuViewId);
    }

    /**
     * Closes the menu.
     */
    public void resetStatus() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChild(mContentView, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = resolveSize(mContentView.getMeasuredHeight(), heightMeasureSpec);
        measureChild(mRightMenuView, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        mContentView.layout(0, 0, width, mContentView.getMeasuredHeight());
        mRightMenuView.layout(width, 0, width + mRightMenuView.getMeasuredWidth(), mRightMenuView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        return true;
    }

    /**
     * Follows a gesture; returns whether it has become a horizontal drag of this row.
     */
    private boolean trackDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    int x = getScrollX() + (int) (mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, mRightMenuView.getWidth())), 0);
                }
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Here the row jumps straight to open or closed on release, where the library
                    // scrolls there smoothly.
                    scrollTo(getScrollX() > mRightMenuView.getWidth() / 2 ? mRightMenuView.getWidth() : 0, 0);
                }
                break;
        }
        return mDragging;
    }
}

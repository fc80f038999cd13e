/*
 * A vertical layout holding the text with a clickable toggle line below it. One flag, mCollapsed,
 * decides both the text's line cap and the toggle's label, and applyState turns it into those two
 * settings. The constructor, setText and every toggle tap set or flip the flag and then call
 * applyState, so the label and the line cap never drift apart.
 */
package cn.lanvovio.www.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvovio.www.R;

/**
 * A text shown collapsed to a few lines, with a toggle below it that expands ("展开") and
 * collapses ("收起") it.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    private TextView mTextView;
    private TextView mToggle;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.two_level));
        mTextView.setLineSpacing(0, 1.2f);
        addView(mTextView);
        mToggle = new TextView(context);
        mToggle.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        mToggle.setGravity(Gravity.END);
        // Padding is given in dp, so the toggle's tap area grows with screen density.
        mToggle.setPadding(0, DensityUtils.dp2px(context, 6), 0, DensityUtils.dp2px(context, 6));
        mToggle.setOnClickListener(this);
        addView(mToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyState();
    }

    /**
     * Shows a new text, collapsed.
     */
    public void setText(CharSequence text) {
        mTextView.setText(text);
        // A new text always starts collapsed, even if the previous one was expanded.
        mCollapsed = true;
        applyState();
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        applyState();
    }

    private void applyState() {
        // Integer.MAX_VALUE lines means no cap. The toggle is shown whatever the text's length.
        mTextView.setMaxLines(mCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        mToggle.setText(mCollapsed ? "展开" : "收起");
    }
}

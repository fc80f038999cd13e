/*
 * Stand-in replacement of BadgeView's QBadgeView (no registry serves the library in a form that fits
 * android.support). Written from this project's callers.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws the badge number (99+ above 99) in white on a coloured circle over its target. bindTarget
 * puts a FrameLayout in the target's place in its parent (with the target's layout params) and puts
 * the target and this view in it.
 */
public class QBadgeView extends View implements Badge {
    private int mBadgeNumber;
    private float mOffsetX;
    private float mOffsetY;
    private float mPadding;
    private boolean mShowShadow = true;
    private Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(convert(TypedValue.COMPLEX_UNIT_SP, 11));
        mOffsetX = convert(TypedValue.COMPLEX_UNIT_DIP, 1);
        mOffsetY = mOffsetX;
        mPadding = convert(TypedValue.COMPLEX_UNIT_DIP, 5);
    }

    @Override
    public Badge bindTarget(View target) {
        // With no parent this does nothing and still returns the badge, unlike the library's
        // QBadgeView, which throws IllegalStateException when the target has no parent.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext()) {
                @Override
                protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                    super.onLayout(changed, left, top, right, bottom);
                    // The badge covers the whole container without adding to its size.
                    QBadgeView.this.layout(0, 0, right - left, bottom - top);
                }
            };
            // The container takes the target's place and size; the target fills it, or wraps
            // its content if it did so before.
            container.addView(target, new FrameLayout.LayoutParams(fillUnlessWrap(params.width), fillUnlessWrap(params.height)));
            container.addView(this);
            parent.addView(container, index, params);
        }
        return this;
    }

    private static int fillUnlessWrap(int size) {
        return size == ViewGroup.LayoutParams.WRAP_CONTENT ? size : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? convert(TypedValue.COMPLEX_UNIT_DIP, offsetX) : offsetX;
        mOffsetY = isDpValue ? convert(TypedValue.COMPLEX_UNIT_DIP, offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? convert(TypedValue.COMPLEX_UNIT_DIP, padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue ? convert(TypedValue.COMPLEX_UNIT_SP, size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A negative number hides the badge here just as 0 does, unlike the library, which draws a
        // plain dot with no number for a negative value.
        if (mBadgeNumber <= 0) {
            return;
        }
        String text = mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // The badge is always a circle as wide as the text's larger side, so "99+" gets a bigger
        // circle, unlike the library, which draws a pill shape when the text is wider than it is
        // high.
        float radius = Math.max(mTextPaint.measureText(text), textHeight) / 2 + mPadding;
        float cx = getWidth() - mOffsetX - radius;
        float cy = mOffsetY + radius;
        if (mShowShadow) {
            mBackgroundPaint.setShadowLayer(radius / 4, 0, radius / 8, 0x55000000);
        } else {
            mBackgroundPaint.clearShadowLayer();
        }
        canvas.drawCircle(cx, cy, radius, mBackgroundPaint);
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    private float convert(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}

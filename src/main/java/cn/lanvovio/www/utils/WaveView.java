/*
 * Paints two filled sine waves. Each is a closed path from the bottom-left corner, along the
 * curve, to the bottom-right corner, so everything below the curve is water. Setters only store a
 * value and call invalidate; onDraw reads the stored values on every frame and reuses the same
 * paths and paints.
 */
package cn.lanvovio.www.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water drawn as two sine waves, a lighter one behind the front one, filling the view up to the
 * water level. The wave shift (0..1 of a wave length) moves the waves sideways; WaveHelper
 * animates it. The shape is a circle or the whole rectangle, optionally with a border.
 */
public class WaveView extends View {

    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    /**
     * Wave height as a share of the view's height.
     */
    private static final float AMPLITUDE_RATIO = 0.05f;

    private float mWaterLevelRatio = 0.5f;
    private float mWaveShiftRatio = 0f;
    private int mBehindWaveColor = Color.parseColor("#28FFFFFF");
    private int mFrontWaveColor = Color.parseColor("#3CFFFFFF");
    private ShapeType mShapeType = ShapeType.CIRCLE;

    private Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mWavePath = new Path();
    private Path mClipPath = new Path();

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(0);
    }

    public void setBorder(int width, int color) {
        mBorderPaint.setStrokeWidth(width);
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        mBehindWaveColor = behindWaveColor;
        mFrontWaveColor = frontWaveColor;
        invalidate();
    }

    /**
     * 0 is empty, 1 is full.
     */
    public void setWaterLevelRatio(float waterLevelRatio) {
        mWaterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        mShapeType = shapeType;
        invalidate();
    }

    /**
     * Sideways shift of the waves as a share of their length; 0 and 1 look the same.
     */
    public void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // An unmeasured view has nothing to draw. A zero width would also make x / width in
        // drawWave divide by zero.
        if (width == 0 || height == 0) {
            return;
        }
        float border = mBorderPaint.getStrokeWidth();
        float radius = Math.min(width, height) / 2f;
        // save and restore limit the circular clip to the waves, so the border drawn afterwards is
        // not clipped.
        canvas.save();
        if (mShapeType == ShapeType.CIRCLE) {
            mClipPath.reset();
            // The clip radius stops at the border's inner edge, so water never shows under the
            // stroke.
            mClipPath.addCircle(width / 2f, height / 2f, radius - border, Path.Direction.CW);
            canvas.clipPath(mClipPath);
        }
        // The behind wave runs a quarter of a wave length ahead of the front one.
        drawWave(canvas, mBehindWaveColor, mWaveShiftRatio + 0.25f, width, height);
        drawWave(canvas, mFrontWaveColor, mWaveShiftRatio, width, height);
        canvas.restore();
        if (border > 0) {
            if (mShapeType == ShapeType.CIRCLE) {
                // A stroke is centred on its outline, so drawing at radius - border / 2 keeps the
                // whole stroke between radius - border and radius. The rectangle is inset by
                // border / 2 on each side for the same reason.
                canvas.drawCircle(width / 2f, height / 2f, radius - border / 2f, mBorderPaint);
            } else {
                canvas.drawRect(border / 2f, border / 2f, width - border / 2f, height - border / 2f, mBorderPaint);
            }
        }
    }

    private void drawWave(Canvas canvas, int color, float shift, int width, int height) {
        float amplitude = height * AMPLITUDE_RATIO;
        // Example: height 200 with water level 0.5 gives amplitude 10 and level 100, so the curve
        // runs between y 90 and 110. A water level of 1 puts the mean line at the top, and 0 puts
        // it at the bottom.
        float level = height * (1 - mWaterLevelRatio);
        mWavePath.reset();
        mWavePath.moveTo(0, height);
        for (int x = 0; x <= width; x += 2) {
            // x / width makes one full wave span the view's width, and shift moves its phase. x
            // steps by 2 pixels, and the closing lineTo to (width, height) ends the shape at the
            // right edge even when width is odd.
            double angle = 2 * Math.PI * ((float) x / width + shift);
            mWavePath.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        mWavePath.lineTo(width, height);
        mWavePath.close();
        mWavePaint.setColor(color);
        canvas.drawPath(mWavePath, mWavePaint);
    }
}

/*
 * Drives a WaveView's shift ratio from 0 to 1 over 1.5 seconds at constant speed and repeats
 * forever, so the waves move one wave length per cycle. Because shifts 0 and 1 look the same, each
 * repeat joins the last without a jump.
 */
package cn.lanvovio.www.utils;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Moves a WaveView's waves sideways without end between start and cancel.
 */
public class WaveHelper {

    private ValueAnimator mShiftAnimator;

    public WaveHelper(final WaveView waveView) {
        mShiftAnimator = ValueAnimator.ofFloat(0f, 1f);
        mShiftAnimator.setDuration(1500);
        mShiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mShiftAnimator.setInterpolator(new LinearInterpolator());
        mShiftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveView.setWaveShiftRatio((float) animation.getAnimatedValue());
            }
        });
    }

    public void start() {
        mShiftAnimator.start();
    }

    public void cancel() {
        // Cancelling leaves the shift wherever it stopped.
        mShiftAnimator.cancel();
    }
}

/*
 * Stand-in replacement of youth Banner's page animations (no registry serves the 1.x library, which
 * fits android.support). Written from this project's callers.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page animations to hand to Banner.setBannerAnimation.
 */
public class Transformer {
    /** The plain slide of a ViewPager. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves each page where the ViewPager puts it. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}

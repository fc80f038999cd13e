/*
 * Stand-in replacement of youth Banner's style constants (no registry serves the 1.x library, which
 * fits android.support). Written from this project's callers.
 */
package com.youth.banner;

public class BannerConfig {
    /** setBannerStyle: a row of dots, one a page. */
    public static final int CIRCLE_INDICATOR = 1;
    /** setIndicatorGravity: the dots centred at the bottom. */
    public static final int CENTER = 6;
}

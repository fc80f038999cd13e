/*
 * Stand-in replacement of youth Banner's click listener (no registry serves the 1.x library, which
 * fits android.support). Written from this project's callers.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** The image at position (an index into the list given to setImages) was clicked. */
    void OnBannerClick(int position);
}

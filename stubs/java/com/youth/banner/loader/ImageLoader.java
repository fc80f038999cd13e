/*
 * Stand-in replacement of youth Banner's image loader type (no registry serves the 1.x library,
 * which fits android.support). Written from this project's callers.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one of the banner's images (an item of the list given to Banner.setImages) into its
 * ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

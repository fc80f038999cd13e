/*
 * Offers three loaders built on Glide. The plain one loads the address straight into the view. The
 * rounded and circular ones share glideRounded, which decodes a centre-cropped Bitmap and wraps it
 * in a RoundedBitmapDrawable before showing it.
 */
package cn.lanvovio.www.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads an image address into an ImageView through Glide: as it is, with rounded corners, or as a
 * circle.
 */
public class ImageUtils {

    public static void GlideImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void GlideRoundImage(Context context, String url, ImageView imageView, int radius) {
        glideRounded(context, url, imageView, radius, false);
    }

    public static void GlideCircleImage(Context context, String url, ImageView imageView) {
        glideRounded(context, url, imageView, 0, true);
    }

    private static void glideRounded(final Context context, String url, final ImageView imageView,
                                     final int radius, final boolean circular) {
        // asBitmap is needed so that setResource receives a Bitmap to build the drawable from.
        // centerCrop first fits the image to the view's bounds.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                // For rounded corners, radius is in pixels and circular is false. For a circle,
                // radius is 0 and setCircular makes the drawable round.
                drawable.setCornerRadius(radius);
                drawable.setCircular(circular);
                imageView.setImageDrawable(drawable);
            }
        });
    }
}

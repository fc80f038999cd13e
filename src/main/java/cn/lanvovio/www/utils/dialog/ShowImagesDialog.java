/*
 * Opens a black full-screen dialog holding a ViewPager. Its adapter builds one ImageView per
 * address on demand, loads it through ImageUtils.GlideImage, and removes it when the pager drops
 * the page. Each page is keyed by its own view, and the urls list is read live for both the count
 * and each address.
 */
package cn.lanvovio.www.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.lanvovio.www.utils.glide.ImageUtils;

import java.util.List;

/**
 * Full-screen pager over image addresses, opened at startIndex; a tap on an image closes it.
 */
public class ShowImagesDialog extends Dialog {

    public ShowImagesDialog(Context context, final List<String> urls, int startIndex) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager viewPager = new ViewPager(context);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page's view as its key, so key and view are compared
                // by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageUtils.GlideImage(container.getContext(), urls.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This calls the dialog's own dismiss, since neither the adapter nor the
                        // listener has one.
                        dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The adapter is set first so the start page has a count to check against; ViewPager
        // clamps startIndex into 0..count-1.
        viewPager.setCurrentItem(startIndex);
        setContentView(viewPager);
    }
}

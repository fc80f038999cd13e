/*
 * Behaves exactly like Fragment_Detail. Only newInstance differs: it returns this subclass, with
 * the url in the same ARGUMENT slot that the inherited onCreate reads.
 */
package cn.lanvovio.www.three.view.detail;

import android.os.Bundle;

/**
 * The lower page of the old detail screen (DetailsActivity): the goods' web page, as in
 * Fragment_Detail.
 */
public class Fragment_ViewPager extends Fragment_Detail {

    public static Fragment_ViewPager newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, url);
        Fragment_ViewPager contentFragment = new Fragment_ViewPager();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }
}

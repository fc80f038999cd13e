/*
 * Feeds a ViewPager from two parallel lists given by the caller. The page count follows the
 * fragment list, so the title list must be at least as long.
 */
package cn.lanvovio.www.four.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the personal homepage. Fragments and titles are paired by index, so the tab at
 * position i shows titles.get(i) over fragments.get(i).
 */
public class PersonAdapter extends FragmentPagerAdapter {

    /**
     * Held as passed in, with no copy, so getCount and getItem read the caller's list directly.
     */
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public PersonAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}

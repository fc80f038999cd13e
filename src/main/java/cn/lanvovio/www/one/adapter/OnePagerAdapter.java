/*
 * Supplies ViewPager pages from one HomeBean whose list drives both the page count and the tab
 * titles. Page 0 is a home fragment that receives the whole HomeBean. Every other page is a
 * FOneChild3 built from the value of the list entry at the same position.
 */
package cn.lanvovio.www.one.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.lanvovio.www.one.model.HomeBean;
import cn.lanvovio.www.one.view.FOneChild3;
import cn.lanvovio.www.one.view.FOneChildHome2;

/**
 * 用于ViewPager fragment嵌套
 */

public class OnePagerAdapter extends FragmentPagerAdapter {

    private HomeBean mData;

    public OnePagerAdapter(FragmentManager fm, HomeBean data) {
        super(fm);
        this.mData = data;
    }

    @Override
    public Fragment getItem(int position) {
            // Position 0 never reads list entry 0's value, but that entry still gives page 0 its
            // title; position 2, for example, gets FOneChild3 built from
            // getList().get(2).getValue().
            return position == 0 ? FOneChildHome2.newInstance("", mData) : FOneChild3.newInstance(mData.getList().get(position).getValue());
    }

    // fragments are kept alive instead of being destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        // There are as many pages as list entries, one of which is the home page.
        return mData.getList().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.getList().get(position).getName();
    }

}

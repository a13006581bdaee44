/*
 * Feeds a ViewPager from a replaceable fragment list; FragmentPagerAdapter keeps created fragments
 * in the FragmentManager. getItemPosition keeps its default, so refreshing after setmFragmentList
 * or clear leaves already built pages in place.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

//普通的适配器，没有刷新功能
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;

    public TabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setmFragmentList(List<Fragment> mFragmentList) {
        this.mFragmentList = mFragmentList;
        notifyDataSetChanged();

    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a null or empty list; otherwise position must be below the list size.
        return mFragmentList != null && mFragmentList.size() > 0 ? mFragmentList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    public void clear() {
        if (mFragmentList != null) {
            mFragmentList.clear();
            notifyDataSetChanged();
        }
    }

}

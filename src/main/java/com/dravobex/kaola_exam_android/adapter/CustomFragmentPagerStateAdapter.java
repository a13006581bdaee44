/*
 * Feeds a ViewPager from a replaceable list of fragments, keeping saved state for pages dropped
 * from memory. A null list counts as zero pages. Because getItemPosition returns POSITION_NONE,
 * each notifyDataSetChanged from setmFragmentList or clear rebuilds all pages.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class CustomFragmentPagerStateAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = null;
    private FragmentManager fm;

    public CustomFragmentPagerStateAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public void setmFragmentList(List<Fragment> mFragmentList) {
        this.fragments = mFragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null) return null;
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    public void clear() {
        if (fragments != null) {
            // Empties the very list handed to setmFragmentList, because the adapter keeps that
            // reference rather than a copy.
            fragments.clear();
            notifyDataSetChanged();
        }
    }

    // Always recreate pages when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

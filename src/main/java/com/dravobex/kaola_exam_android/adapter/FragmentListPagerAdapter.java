/*
 * Feeds a list of Fragments to a ViewPager and lets callers remove one page or all pages. The list
 * is held by reference, so removeItem and clearItems change the caller's list. Returning
 * POSITION_NONE then makes notifyDataSetChanged rebuild every page.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * 可以删除对应item
 */
public class FragmentListPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public FragmentListPagerAdapter(android.support.v4.app.FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int pos) {
        // A null or empty list yields null instead of throwing; otherwise pos must be a valid
        // index into the list.
        return fragments!=null&&fragments.size()>0?fragments.get(pos):null;
    }

    @Override
    public int getCount() {
        return fragments == null ?0:fragments.size();
    }
    public void removeItem(int position){
        fragments.remove(position);
        notifyDataSetChanged();
    }
    public void clearItems(){
        fragments.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Causes adapter to reload all Fragments when
        // notifyDataSetChanged is called
        return POSITION_NONE;
    }
}

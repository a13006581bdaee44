/*
 * Pages a caller-supplied list of fragments through a FragmentPagerAdapter. setFragments swaps in
 * the list and refreshes the pager, and the page count follows the list size, or zero when no list
 * was set.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter2 extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentListPagerAdapter2(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // The list is kept by reference, so clearFragments empties the caller's list too.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Returns null when there is no list or it is empty; otherwise List.get throws for a
        // position out of range.
        if (fragments != null && fragments.size() > 0) {
            fragment = fragments.get(position);
        }
        return fragment;
    }

    /**
     * The page already in the list at the position, as the screens holding the adapter read it.
     */
    public Fragment getFragment(int position) {
        return getItem(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    public void clearFragments() {
        if (fragments != null) {
            fragments.clear();
            notifyDataSetChanged();
        }
    }
}

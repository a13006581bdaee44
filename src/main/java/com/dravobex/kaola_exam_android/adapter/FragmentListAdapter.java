package com.dravobex.kaola_exam_android.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Pager adapter over a replaceable list of fragments. A null list behaves as empty.
 */
public class FragmentListAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private List<Fragment> fragments = null;
    private android.support.v4.app.FragmentManager fragmentManager;

    public FragmentListAdapter(android.support.v4.app.FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.fragmentManager = supportFragmentManager;
    }

    public void setFragments(List<Fragment> newFragments) {
        // The list is kept by reference, so clearFragments empties the caller's list too.
        fragments = newFragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null) return null;
        // Indexes the list directly; out-of-range positions throw.
        return fragments.get(position);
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

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated after a data change
        return -2;
    }
}

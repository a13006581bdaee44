/*
 * Pages a caller-supplied list of fragments in a view pager. The list is held by reference, so
 * remove and removeAll change the caller's list and then refresh the pager, which rebuilds every
 * page because getItemPosition reports POSITION_NONE.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 答题卡
 *
 */
public class AnswerCardAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragmentList;

    public AnswerCardAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields null here, while getCount reports zero for the same cases.
        if (mFragmentList != null && mFragmentList.size() > 0) {
            return mFragmentList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    public void remove(int position) {
        // The list must be non-null and the position in range, or the list call throws before any
        // refresh happens.
        mFragmentList.remove(position);
        notifyDataSetChanged();
    }

    public void removeAll() {
        mFragmentList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        //数据变化时强制重建所有页面
        return POSITION_NONE;
    }
}

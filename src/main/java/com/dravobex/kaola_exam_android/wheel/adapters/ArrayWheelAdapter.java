package com.dravobex.kaola_exam_android.wheel.adapters;

import android.content.Context;

import java.util.List;

/**
 * Wheel adapter over a list of strings whose selected row is drawn darker; the same as
 * DayListAdapter, under the name the single-wheel pickers use.
 */
public class ArrayWheelAdapter extends DayListAdapter {

    public ArrayWheelAdapter(Context context, List<String> items, int selectedIndex) {
        super(context, items, selectedIndex);
    }

    /**
     * Same effect as DayListAdapter.setcolor.
     */
    public void setSelectedIndex(int selectedIndex) {
        setcolor(selectedIndex);
    }
}

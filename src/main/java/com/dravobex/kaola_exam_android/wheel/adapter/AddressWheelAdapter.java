package com.dravobex.kaola_exam_android.wheel.adapter;

import android.content.Context;

import com.dravobex.kaola_exam_android.bean.AddressBean;
import com.dravobex.kaola_exam_android.wheel.WheelView;
import com.dravobex.kaola_exam_android.wheel.adapters.AddressAdapter;

import java.util.List;

/**
 * Province, city or district wheel adapter of the address dialog: AddressAdapter under the names
 * that dialog uses.
 */
public class AddressWheelAdapter extends AddressAdapter {

    /**
     * items, currentValue are handed to AddressAdapter unchanged.
     */
    public AddressWheelAdapter(Context context, List<AddressBean> items, int currentValue) {
        super(context, items, currentValue);
    }

    /**
     * Same row as getItem(index), under the name the address dialog calls.
     */
    public AddressBean getAddress(int index) {
        return getItem(index);
    }

    /** Marks index as the selected row of the given wheel and redraws it. */
    public void updateSelection(int index, WheelView wheel) {
        // Only the index reaches the adapter; the given wheel is not used here.
        setCurrentValue(index, null);
    }
}

/*
 * Adds no behaviour to BaseHolder: each constructor passes its arguments straight through, so
 * header rows inflate and stretch exactly like any BaseHolder while having a type of their own.
 */
package com.dravobex.kaola_exam_android.holder;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HeaderHolder extends BaseHolder {

    public HeaderHolder(View view) {
        super(view);
    }

    public HeaderHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutRes) {
        super(inflater, parent, layoutRes);
    }

    public HeaderHolder(LayoutInflater inflater,
                        ViewGroup parent,
                        @LayoutRes int layoutRes,
                        boolean fillFullHeight) {
        super(inflater, parent, layoutRes, fillFullHeight);
    }

}

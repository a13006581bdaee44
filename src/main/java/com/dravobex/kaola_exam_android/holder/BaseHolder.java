/*
 * Wraps one RecyclerView row view, either given ready-made or inflated from a layout resource. The
 * three-argument constructor passes false to the four-argument one. That one can stretch the row
 * to the parent's measured height.
 */
package com.dravobex.kaola_exam_android.holder;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseHolder extends RecyclerView.ViewHolder {


    protected static View inflate(LayoutInflater inflater,
                                  ViewGroup parent,
                                  @LayoutRes int layoutRes) {
        // Passing false for attachToRoot leaves attaching to RecyclerView, while parent still
        // supplies matching layout params.
        return inflater.inflate(layoutRes, parent, false);
    }


    public BaseHolder(View view) {
        super(view);
    }

    public BaseHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutRes) {
        this(inflater, parent, layoutRes, false);
    }

    public BaseHolder(LayoutInflater inflater,
                      ViewGroup parent,
                      @LayoutRes int layoutRes,
                      boolean fillFullHeight) {
        super(inflate(inflater, parent, layoutRes));
        if (fillFullHeight && parent != null) {
            // A parent not yet measured reports 0, giving a zero-height row.
            getItemView().getLayoutParams().height = parent.getMeasuredHeight();
        }
    }

    public View getItemView() {
        return itemView;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

}

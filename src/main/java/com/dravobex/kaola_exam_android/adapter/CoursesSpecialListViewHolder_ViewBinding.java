/*
 * Attaches five views of a special-course list row to a CoursesSpecialListAdapter.MyViewHolder and
 * releases them again. There is one image and four text views. Lookups happen once, in the
 * constructor, through the Finder. unbind nulls the five fields and the target, and it throws
 * IllegalStateException if it is called again.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class CoursesSpecialListViewHolder_ViewBinding<T extends CoursesSpecialListAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    public CoursesSpecialListViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup requires the id to exist in source with the given type, so a layout missing
        // any of these five ids fails at construction.
        target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
        target.tvEnrolment = finder.findRequiredViewAsType(source, R.id.tvEnrolment, "field 'tvEnrolment'", AppCompatTextView.class);
        target.tvSubtitle = finder.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", AppCompatTextView.class);
        target.tvPeriodInfo = finder.findRequiredViewAsType(source, R.id.tvPeriodInfo, "field 'tvPeriodInfo'", AppCompatTextView.class);
        target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv = null;
        target.tvEnrolment = null;
        target.tvSubtitle = null;
        target.tvPeriodInfo = null;
        target.tvPrice = null;
        this.target = null;

    }
}

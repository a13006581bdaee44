/*
 * Binds the ivAD RoundImageView of a CourseIndexADAdapter.MyViewHolder at construction, and unbind
 * sets that field and the target back to null.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.RoundImageView;

public class CourseIndexADViewHolderBinder<T extends CourseIndexADAdapter.MyViewHolder> implements Unbinder {
    protected T target;
    public CourseIndexADViewHolderBinder(T target, butterknife.internal.Finder finder, Object source){
        this.target = target;

        target.ivAD = finder.findRequiredViewAsType(source, R.id.ivAD, "field 'ivAD'", RoundImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, and this is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAD = null;

        this.target = null;
    }
}

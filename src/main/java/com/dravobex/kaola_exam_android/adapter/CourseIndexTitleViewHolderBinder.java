/*
 * Binds the text view with id text into a CourseIndexTitleAdapter.MyViewHolder at construction,
 * and unbind sets that field and the target back to null.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class CourseIndexTitleViewHolderBinder<T extends CourseIndexTitleAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    public CourseIndexTitleViewHolderBinder(T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, and this is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.text = null;

        this.target = null;
    }
}

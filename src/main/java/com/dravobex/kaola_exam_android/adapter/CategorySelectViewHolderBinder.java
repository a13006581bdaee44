/*
 * Binds the tvSelect text view and the ivSelect3 image view of a
 * CategorySelectAdapter.MyViewHolder from the given source through required lookups. unbind nulls
 * both fields and then the target.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class CategorySelectViewHolderBinder<T extends CategorySelectAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    public CategorySelectViewHolderBinder(T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        target.tvSelect = finder.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", AppCompatTextView.class);
        target.ivSelect3 = finder.findRequiredViewAsType(source, R.id.ivSelect3, "field 'ivSelect3'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Target is null only after an earlier unbind, so unbinding again is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSelect = null;
        target.ivSelect3 = null;

        this.target = null;
    }
}

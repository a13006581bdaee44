/*
 * Binds the tv_text view of an AnswerSheetTestAdapter.ItemViewHolder into its tvText field when
 * constructed. unbind clears that field and drops the holder reference, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class AnswerSheetItemViewHolderBinder<T extends AnswerSheetTestAdapter.ItemViewHolder> implements Unbinder {
    protected T target;
    public AnswerSheetItemViewHolderBinder(T target, butterknife.internal.Finder finder, Object source){
        this.target = target;

        target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView .class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvText = null;

        this.target = null;
    }
}

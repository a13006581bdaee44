/*
 * Wires four AppCompatTextView fields of a RewardDescriptionLevelFragment (tvGrade, tvLevel,
 * boldText1, creditName) to views located through the Finder, and nulls them in unbind. The stored
 * target also acts as the bound flag: when it is null, the bindings are already cleared.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class RewardDescriptionLevelFragmentUnbinder<T extends RewardDescriptionLevelFragment> implements Unbinder {
    protected T target;

    public RewardDescriptionLevelFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", AppCompatTextView.class);
        target.tvLevel = finder.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", AppCompatTextView.class);
        target.boldText1 = finder.findRequiredViewAsType(source, R.id.boldText1, "field 'boldText1'", AppCompatTextView.class);
        target.creditName = finder.findRequiredViewAsType(source, R.id.creditName, "field 'creditName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every view field lets the fragment let go of the views it was bound to, and it
        // leaves no stale views behind if it binds again.
        target.tvGrade = null;
        target.tvLevel = null;
        target.boldText1 = null;
        target.creditName = null;

        this.target = null;
    }
}

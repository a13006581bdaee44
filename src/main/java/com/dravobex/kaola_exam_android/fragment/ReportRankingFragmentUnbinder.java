/*
 * Attaches the CompatibleRecyleView found under R.id.recyleView to a ReportRankingFragment's
 * recyleView field at construction and detaches it in unbind. The first unbind nulls the target
 * reference, so unbinding again throws IllegalStateException instead of quietly succeeding.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CompatibleRecyleView;

public class ReportRankingFragmentUnbinder<T extends ReportRankingFragment> implements Unbinder {
    protected T target;

    public ReportRankingFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", CompatibleRecyleView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyleView = null;

        this.target = null;
    }
}

/*
 * Binds the two RecyclerView fields of a ScheduleCardFragment, recyleView and recyleViewHandout,
 * at construction and releases them in unbind. unbind may be called once; a second call throws
 * IllegalStateException.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ScheduleCardFragmentUnbinder<T extends ScheduleCardFragment> implements Unbinder {
    protected T target;

    public ScheduleCardFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
        // Each list has its own id lookup, and both are required for the bind to succeed.
        target.recyleViewHandout = finder.findRequiredViewAsType(source, R.id.recyleViewHandout, "field 'recyleViewHandout'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyleView = null;
        // Both lists are cleared before the target is forgotten, so nothing stays bound after
        // unbind.
        target.recyleViewHandout = null;

        this.target = null;
    }
}

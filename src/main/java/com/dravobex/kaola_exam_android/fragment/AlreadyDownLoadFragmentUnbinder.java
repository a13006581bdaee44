/*
 * Binds the recyleView field of an AlreadyDownLoadFragment to the SwipeMenuRecyclerView found
 * under R.id.recyleView when constructed, and clears it again in unbind. After the first unbind
 * the stored target is null, so calling unbind a second time throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.swipelistview.adapter.SwipeMenuRecyclerView;

public class AlreadyDownLoadFragmentUnbinder<T extends AlreadyDownLoadFragment> implements Unbinder {
    protected T target;

    public AlreadyDownLoadFragmentUnbinder(T target,  Finder finder, Object source) {
        this.target = target;

        target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyleView = null;

        this.target = null;
    }
}

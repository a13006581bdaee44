/*
 * Lets ButterKnife bind a TaskGrowthActivity: the untyped source is cast and passed, with the
 * finder and unbinder argument, to a new TaskGrowthActivityUnbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskGrowthActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object source, Object unbinder) {
        // The cast throws ClassCastException if source is any other type.
        return bindActivity(finder,(TaskGrowthActivity) source,unbinder);
    }

    public Unbinder bindActivity(Finder finder, TaskGrowthActivity target, Object unbinder) {
        return new TaskGrowthActivityUnbinder<>(target, finder,unbinder);
    }
}

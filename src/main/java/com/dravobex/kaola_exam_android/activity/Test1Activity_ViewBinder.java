/*
 * Lets ButterKnife bind a Test1Activity: the untyped source is cast and passed, with the finder
 * and unbinder argument, to a new Test1ActivityUnbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Test1Activity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object source, Object unbinder) {
        // The cast throws ClassCastException if source is any other type.
        return bindActivity(finder,(Test1Activity) source,unbinder);
    }

    public Unbinder bindActivity(Finder finder, Test1Activity target, Object unbinder) {
        return new Test1ActivityUnbinder<>(target, finder,unbinder);
    }
}

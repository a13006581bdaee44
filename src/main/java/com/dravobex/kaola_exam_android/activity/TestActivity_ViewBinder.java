/*
 * Lets ButterKnife bind a TestActivity: the untyped source is cast and passed, with the finder and
 * unbinder argument, to a new TestActivityUnbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object source, Object unbinder) {
        // The cast throws ClassCastException if source is any other type.
        return bindActivity(finder,(TestActivity) source,unbinder);
    }

    public Unbinder bindActivity(Finder finder, TestActivity target, Object unbinder) {
        return new TestActivityUnbinder<>(target, finder,unbinder);
    }
}

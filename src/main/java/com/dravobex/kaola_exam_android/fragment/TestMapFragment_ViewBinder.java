/*
 * Casts the target to TestMapFragment, so bind throws ClassCastException for any other type. It
 * then hands the target, finder and source to a new TestMapFragmentUnbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestMapFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (TestMapFragment) target, source);
    }

    public Unbinder createUnbinder(Finder finder, TestMapFragment target, Object source) {
        return new TestMapFragmentUnbinder<>(target, finder, source);
    }
}

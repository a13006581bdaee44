/*
 * Casts the target to TestGuoKaoFragment, so bind throws ClassCastException for any other type. It
 * then hands the target, finder and source to a new TestGuoKaoFragmentUnbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestGuoKaoFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (TestGuoKaoFragment) target, source);
    }

    public Unbinder createUnbinder(Finder finder, TestGuoKaoFragment target, Object source) {
        return new TestGuoKaoFragmentUnbinder<>(target, finder, source);
    }
}

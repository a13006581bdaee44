/*
 * Casts the target to TestLearningFragment, so bind throws ClassCastException for any other type.
 * It then passes the target, finder and source to a new TestLearningFragmentUnbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestLearningFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (TestLearningFragment) target, source);
    }

    public Unbinder createUnbinder(Finder finder, TestLearningFragment target, Object source) {
        return new TestLearningFragmentUnbinder<>(target, finder, source);
    }
}

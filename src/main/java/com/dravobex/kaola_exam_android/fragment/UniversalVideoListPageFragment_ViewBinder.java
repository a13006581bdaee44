/*
 * Casts the target to UniversalVideoListPageFragment, so bind throws ClassCastException for other
 * types. It then passes the target, finder and source to a new
 * UniversalVideoListPageFragmentUnbinder, which is returned.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UniversalVideoListPageFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (UniversalVideoListPageFragment) target, source);
    }

    public Unbinder createUnbinder(Finder finder, UniversalVideoListPageFragment target, Object source) {
        return new UniversalVideoListPageFragmentUnbinder<>(target, finder, source);
    }
}

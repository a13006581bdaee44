/*
 * Butter Knife ViewBinder for TestTitleAdapter's holder: bind builds a TestTitleViewHolderBinder
 * from target, finder and source and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestTitleAdapter$ViewHolder_ViewBinder implements ViewBinder<TestTitleAdapter.ViewHolder> {
    public TestTitleAdapter$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, TestTitleAdapter.ViewHolder target, Object source) {
        return new TestTitleViewHolderBinder<>(target, finder, source);
    }
}

/*
 * Butter Knife ViewBinder for the test-preparation seat holder: bind builds a
 * TestPreparationViewHolderBinder from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestPreparationAdapter$TestPreparationViewHolder_ViewBinder implements ViewBinder<TestPreparationAdapter.TestPreparationViewHolder> {
    public TestPreparationAdapter$TestPreparationViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, TestPreparationAdapter.TestPreparationViewHolder target, Object source) {
        return new TestPreparationViewHolderBinder<>(target, finder, source);
    }
}

/*
 * Butter Knife ViewBinder for the test-learning footer holder: bind builds a
 * TestLearningBottomViewHolderBinder from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestLearningAdapter$BottomViewHolder_ViewBinder implements ViewBinder<TestLearningAdapter.BottomViewHolder> {
    public TestLearningAdapter$BottomViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, TestLearningAdapter.BottomViewHolder target, Object source) {
        return new TestLearningBottomViewHolderBinder<>(target, finder, source);
    }
}

/*
 * Butter Knife ViewBinder for the test-learning row holder: bind builds a
 * TestLearningViewHolderBinder from target, finder and source and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestLearningAdapter$MyViewHolder_ViewBinder implements ViewBinder<TestLearningAdapter.MyViewHolder> {
    public TestLearningAdapter$MyViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, TestLearningAdapter.MyViewHolder target, Object source) {
        return new TestLearningViewHolderBinder<>(target, finder, source);
    }
}

/*
 * Connects ButterKnife to MyLearningRecordDaysAdapter.MyLearningRecordDaysViewHolder: bind wraps
 * the target holder, finder and source in a LearningRecordDaysHolderBinding and returns it as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyLearningRecordDaysAdapter$MyLearningRecordDaysViewHolder_ViewBinder implements ViewBinder<MyLearningRecordDaysAdapter.MyLearningRecordDaysViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyLearningRecordDaysAdapter.MyLearningRecordDaysViewHolder target, Object source) {
    return new LearningRecordDaysHolderBinding<>(target, finder, source);
  }
}

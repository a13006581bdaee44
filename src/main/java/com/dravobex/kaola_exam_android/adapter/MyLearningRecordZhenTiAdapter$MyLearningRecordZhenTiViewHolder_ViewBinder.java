/*
 * Connects ButterKnife to MyLearningRecordZhenTiAdapter.MyLearningRecordZhenTiViewHolder: bind
 * wraps the target holder, finder and source in a LearningRecordZhenTiHolderBinding and returns it
 * as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyLearningRecordZhenTiAdapter$MyLearningRecordZhenTiViewHolder_ViewBinder implements ViewBinder<MyLearningRecordZhenTiAdapter.MyLearningRecordZhenTiViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyLearningRecordZhenTiAdapter.MyLearningRecordZhenTiViewHolder target, Object source) {
    return new LearningRecordZhenTiHolderBinding<>(target, finder, source);
  }
}

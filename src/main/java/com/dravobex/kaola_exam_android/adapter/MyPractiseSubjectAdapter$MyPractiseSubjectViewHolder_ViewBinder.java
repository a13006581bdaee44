/*
 * Connects ButterKnife to the subject row holder: bind hands off to bindHolder, which creates a
 * PractiseSubjectHolderBinding for the target holder from the given finder and source and returns
 * it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPractiseSubjectAdapter$MyPractiseSubjectViewHolder_ViewBinder implements ViewBinder<MyPractiseSubjectAdapter.MyPractiseSubjectViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyPractiseSubjectAdapter.MyPractiseSubjectViewHolder target, Object source) {
    return bindHolder(finder, target, source);
  }

  public Unbinder bindHolder(Finder finder, MyPractiseSubjectAdapter.MyPractiseSubjectViewHolder target, Object source) {
    return new PractiseSubjectHolderBinding<>(target, finder, source);
  }
}

/*
 * Connects ButterKnife to MyPractiseCategoyAdapter.MyPractiseCategoyViewHolder: bind wraps the
 * target holder, finder and source in a PractiseCategoryHolderBinding and returns it as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPractiseCategoyAdapter$MyPractiseCategoyViewHolder_ViewBinder implements ViewBinder<MyPractiseCategoyAdapter.MyPractiseCategoyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyPractiseCategoyAdapter.MyPractiseCategoyViewHolder target, Object source) {
    return new PractiseCategoryHolderBinding<>(target, finder, source);
  }
}

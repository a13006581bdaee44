/*
 * Implements ButterKnife's ViewBinder for LatelyLearningAdapter.MyViewHolder, the record row
 * holder. bind forwards all three arguments to createUnbinder, which returns a new
 * LatelyLearningHolderBinder made from them as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LatelyLearningAdapter$MyViewHolder_ViewBinder implements ViewBinder<LatelyLearningAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LatelyLearningAdapter.MyViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final LatelyLearningAdapter.MyViewHolder target, Object source) {
    return new LatelyLearningHolderBinder<>(target, finder, source);
  }
}

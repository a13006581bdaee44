/*
 * Implements ButterKnife's ViewBinder for LatelyLearningAdapter.BottomViewHolder, the footer row
 * holder. bind forwards its finder, target and source to createUnbinder, which returns a new
 * LatelyLearningBottomHolderBinder built from them.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LatelyLearningAdapter$BottomViewHolder_ViewBinder implements ViewBinder<LatelyLearningAdapter.BottomViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LatelyLearningAdapter.BottomViewHolder target, Object source
  ) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final LatelyLearningAdapter.BottomViewHolder target, Object source) {
    return new LatelyLearningBottomHolderBinder<>(target, finder, source);
  }
}

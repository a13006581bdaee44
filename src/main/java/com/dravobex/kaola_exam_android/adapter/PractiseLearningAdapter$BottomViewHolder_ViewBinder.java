/*
 * Binds a PractiseLearningAdapter bottom-row holder for ButterKnife. bind wraps the target, finder
 * and source in a new PractiseLearningBottomViewHolderBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PractiseLearningAdapter$BottomViewHolder_ViewBinder implements ViewBinder<PractiseLearningAdapter.BottomViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PractiseLearningAdapter.BottomViewHolder target, Object source) {
    return new PractiseLearningBottomViewHolderBinding<>(target, finder, source);
  }
}

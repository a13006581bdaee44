/*
 * Binds a PractiseLearningAdapter question-row holder for ButterKnife. bind passes the target,
 * finder and source to a new PractiseLearningViewHolderBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PractiseLearningAdapter$MyViewHolder_ViewBinder implements ViewBinder<PractiseLearningAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PractiseLearningAdapter.MyViewHolder target, Object source) {
    return new PractiseLearningViewHolderBinding<>(target, finder, source);
  }
}

/*
 * Binds a ProviceExamChoiceAdapter holder for ButterKnife. bind builds a new
 * ProviceExamChoiceViewHolderBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProviceExamChoiceAdapter$MyViewHolder_ViewBinder implements ViewBinder<ProviceExamChoiceAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProviceExamChoiceAdapter.MyViewHolder target, Object source) {
    return new ProviceExamChoiceViewHolderBinding<>(target, finder, source);
  }
}

/*
 * Hands ButterKnife the binding for a WrongQuestionMenuAdapter.BottomViewHolder: bind builds a
 * WrongQuestionBottomViewHolderBinder over the target, finder and source and returns it as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrongQuestionMenuAdapter$BottomViewHolder_ViewBinder implements ViewBinder<WrongQuestionMenuAdapter.BottomViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WrongQuestionMenuAdapter.BottomViewHolder target, Object source) {
    return new WrongQuestionBottomViewHolderBinder<>(target, finder, source);
  }
}

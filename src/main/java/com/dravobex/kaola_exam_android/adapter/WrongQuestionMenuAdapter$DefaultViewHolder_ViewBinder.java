/*
 * Gives ButterKnife the binding for a WrongQuestionMenuAdapter.DefaultViewHolder: bind constructs
 * a WrongQuestionDefaultViewHolderBinder from the target, finder and source and returns it as its
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrongQuestionMenuAdapter$DefaultViewHolder_ViewBinder implements ViewBinder<WrongQuestionMenuAdapter.DefaultViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WrongQuestionMenuAdapter.DefaultViewHolder target, Object source) {
    return new WrongQuestionDefaultViewHolderBinder<>(target, finder, source);
  }
}

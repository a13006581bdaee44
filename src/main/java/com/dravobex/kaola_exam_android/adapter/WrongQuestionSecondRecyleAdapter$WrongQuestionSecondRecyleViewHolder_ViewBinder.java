/*
 * Connects ButterKnife to the
 * WrongQuestionSecondRecyleAdapter.WrongQuestionSecondRecyleViewHolder: bind builds a
 * WrongQuestionSecondViewHolderBinder from the finder, target and source and hands it back as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrongQuestionSecondRecyleAdapter$WrongQuestionSecondRecyleViewHolder_ViewBinder implements ViewBinder<WrongQuestionSecondRecyleAdapter.WrongQuestionSecondRecyleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WrongQuestionSecondRecyleAdapter.WrongQuestionSecondRecyleViewHolder target, Object source) {
    return new WrongQuestionSecondViewHolderBinder<>(target, finder, source);
  }
}

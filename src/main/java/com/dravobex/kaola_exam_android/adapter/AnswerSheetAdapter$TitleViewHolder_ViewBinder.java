package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for the answer-sheet title holder. All work goes to
 * AnswerSheetTitleViewHolderBinder.
 */
public final class AnswerSheetAdapter$TitleViewHolder_ViewBinder implements ViewBinder<AnswerSheetAdapter.TitleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AnswerSheetAdapter.TitleViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }
  @SuppressWarnings("unchecked")
  public Unbinder createUnbinder(Finder finder, AnswerSheetAdapter.TitleViewHolder target,
      Object source) {
    return new AnswerSheetTitleViewHolderBinder<>(target, finder, source);
  }
}

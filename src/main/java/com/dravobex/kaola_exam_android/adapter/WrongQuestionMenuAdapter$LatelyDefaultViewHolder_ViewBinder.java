/*
 * Supplies ButterKnife's binding for a WrongQuestionMenuAdapter.LatelyDefaultViewHolder by
 * creating a WrongQuestionLatelyDefaultViewHolderBinder over the target, finder and source and
 * returning it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrongQuestionMenuAdapter$LatelyDefaultViewHolder_ViewBinder implements ViewBinder<WrongQuestionMenuAdapter.LatelyDefaultViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WrongQuestionMenuAdapter.LatelyDefaultViewHolder target, Object source) {
    return new WrongQuestionLatelyDefaultViewHolderBinder<>(target, finder, source);
  }
}

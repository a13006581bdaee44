/*
 * Creates a WrongQuestionFirstActivityBinding for the target, finder and source, and returns it as
 * the Unbinder for the views.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrongQuestionFirstActivity_ViewBinder implements ViewBinder<WrongQuestionFirstActivity> {
  @Override
  public Unbinder bind(Finder finder, WrongQuestionFirstActivity target, Object source) {
    return new WrongQuestionFirstActivityBinding<>(target, finder, source);
  }
}

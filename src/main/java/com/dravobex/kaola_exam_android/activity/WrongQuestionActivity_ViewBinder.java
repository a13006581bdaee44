/*
 * Binds WrongQuestionActivity's views by creating a WrongQuestionActivityBinding for the given
 * target, finder and source. The returned Unbinder releases those views.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrongQuestionActivity_ViewBinder implements ViewBinder<WrongQuestionActivity> {
  @Override
  public Unbinder bind(Finder finder, WrongQuestionActivity target, Object source) {
    return new WrongQuestionActivityBinding<>(target, finder, source);
  }
}

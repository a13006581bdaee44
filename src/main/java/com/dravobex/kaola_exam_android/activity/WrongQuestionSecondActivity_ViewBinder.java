/*
 * Binds views into a WrongQuestionSecondActivity by returning a new
 * WrongQuestionSecondActivityBinding built from the given finder and source as its Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrongQuestionSecondActivity_ViewBinder implements ViewBinder<WrongQuestionSecondActivity> {
  @Override
  public Unbinder bind(Finder finder, WrongQuestionSecondActivity target, Object source) {
    return new WrongQuestionSecondActivityBinding<>(target, finder, source);
  }
}

/*
 * Casts target to NewWrongQuestionActivity, which throws ClassCastException for any other type,
 * and returns a new NewWrongQuestionActivityBinder built from target, finder and source as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewWrongQuestionActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (NewWrongQuestionActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, NewWrongQuestionActivity target, Object source) {
    return new NewWrongQuestionActivityBinder<>(target, finder, source);
  }
}

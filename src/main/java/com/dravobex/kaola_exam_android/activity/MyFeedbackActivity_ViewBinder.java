/*
 * Casts target to MyFeedbackActivity, which throws ClassCastException for any other type, and
 * returns a new MyFeedbackActivityBinder built from target, finder and source as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFeedbackActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (MyFeedbackActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, MyFeedbackActivity target, Object source) {
    return new MyFeedbackActivityBinder<>(target, finder, source);
  }
}

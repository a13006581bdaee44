/*
 * Connects ButterKnife to OpenScreenGuideActivity: bind forwards straight to bindActivity, which
 * returns a new OpenScreenGuideActivityBinder built from the target, finder and source as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenScreenGuideActivity_ViewBinder implements ViewBinder<OpenScreenGuideActivity> {
  @Override
  public Unbinder bind(Finder finder, OpenScreenGuideActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, OpenScreenGuideActivity target, Object source) {
    return new OpenScreenGuideActivityBinder<>(target, finder, source);
  }
}

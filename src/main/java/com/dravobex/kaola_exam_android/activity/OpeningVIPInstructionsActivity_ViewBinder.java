/*
 * Connects ButterKnife to OpeningVIPInstructionsActivity: bind forwards to bindActivity, which
 * returns a new OpeningVIPInstructionsActivityBinder built from the target, finder and source, and
 * that binder serves as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpeningVIPInstructionsActivity_ViewBinder implements ViewBinder<OpeningVIPInstructionsActivity> {
  @Override
  public Unbinder bind(Finder finder, OpeningVIPInstructionsActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, OpeningVIPInstructionsActivity target,
      Object source) {
    return new OpeningVIPInstructionsActivityBinder<>(target, finder, source);
  }
}

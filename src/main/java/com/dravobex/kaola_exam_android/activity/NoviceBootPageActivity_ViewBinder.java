/*
 * Casts target to NoviceBootPageActivity, which throws ClassCastException for any other type, and
 * returns a new NoviceBootPageActivityBinder built from target, finder and source as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoviceBootPageActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (NoviceBootPageActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, NoviceBootPageActivity target, Object source) {
    return new NoviceBootPageActivityBinder<>(target, finder, source);
  }
}

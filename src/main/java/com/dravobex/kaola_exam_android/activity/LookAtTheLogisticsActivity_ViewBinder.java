/*
 * Butter Knife view binder for LookAtTheLogisticsActivity: bind passes to createUnbinder, which
 * returns a new LookAtTheLogisticsActivityUnbinder built from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookAtTheLogisticsActivity_ViewBinder implements ViewBinder<LookAtTheLogisticsActivity> {
  @Override
  public Unbinder bind(Finder finder, LookAtTheLogisticsActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, LookAtTheLogisticsActivity target, Object source) {
    return new LookAtTheLogisticsActivityUnbinder<>(target, finder, source);
  }
}

/*
 * Butter Knife view binder for LogisticsInformationActivity: bind defers to createUnbinder, which
 * returns a new LogisticsInformationActivityUnbinder built from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticsInformationActivity_ViewBinder implements ViewBinder<LogisticsInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, LogisticsInformationActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, LogisticsInformationActivity target, Object source) {
    return new LogisticsInformationActivityUnbinder<>(target, finder, source);
  }
}

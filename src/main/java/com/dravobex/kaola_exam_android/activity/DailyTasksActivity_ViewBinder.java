/*
 * Butter Knife view binder for DailyTasksActivity: bind hands off to createUnbinder, which builds
 * the unbinder from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyTasksActivity_ViewBinder implements ViewBinder<DailyTasksActivity> {
  @Override
  public Unbinder bind(Finder finder, DailyTasksActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Constructs the unbinder that owns the view references bound for this activity.
   */
  public Unbinder createUnbinder(Finder finder, DailyTasksActivity target, Object source) {
    return new DailyTasksActivityUnbinder<>(target, finder, source);
  }
}

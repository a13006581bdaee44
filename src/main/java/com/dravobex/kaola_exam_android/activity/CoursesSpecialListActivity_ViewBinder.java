/*
 * Butter Knife view binder for CoursesSpecialListActivity: bind hands off to createUnbinder, which
 * builds the unbinder from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoursesSpecialListActivity_ViewBinder implements ViewBinder<CoursesSpecialListActivity> {
  @Override
  public Unbinder bind(Finder finder, CoursesSpecialListActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Separate from bind so the unbinder's construction sits in one method.
   */
  public Unbinder createUnbinder(Finder finder, CoursesSpecialListActivity target, Object source) {
    return new CoursesSpecialListActivityUnbinder<>(target, finder, source);
  }
}

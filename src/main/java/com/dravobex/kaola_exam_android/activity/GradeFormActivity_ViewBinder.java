package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the activity's views through a GradeFormActivity_ViewBinding. The cast fails if the target is not a
 * GradeFormActivity.
 */
public final class GradeFormActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (GradeFormActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, final GradeFormActivity target, Object source) {
    return new GradeFormActivity_ViewBinding<>(target, finder, source);
  }
}

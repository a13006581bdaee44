/*
 * Butter Knife view binder for LearningRecordActivity: bind delegates to createUnbinder, which
 * returns a new LearningRecordBinding made from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LearningRecordActivity_ViewBinder implements ViewBinder<LearningRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, LearningRecordActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, LearningRecordActivity target, Object source) {
    return new LearningRecordBinding<>(target, finder, source);
  }
}

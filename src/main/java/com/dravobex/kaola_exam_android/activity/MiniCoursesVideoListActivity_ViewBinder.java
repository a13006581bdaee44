/*
 * Butter Knife binder for this activity: bind wraps the target, finder and source in a
 * MiniCoursesVideoListActivityUnbinder and returns it.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MiniCoursesVideoListActivity_ViewBinder implements ViewBinder<MiniCoursesVideoListActivity> {
  @Override
  public Unbinder bind(Finder finder, MiniCoursesVideoListActivity target, Object source) {
    return new MiniCoursesVideoListActivityUnbinder<>(target, finder, source);
  }
}

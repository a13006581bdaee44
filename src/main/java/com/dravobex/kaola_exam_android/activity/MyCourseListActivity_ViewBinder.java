/*
 * Casts target to MyCourseListActivity, which throws ClassCastException for any other type, and
 * returns a new MyCourseListBinding built from target, finder and source as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCourseListActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (MyCourseListActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, MyCourseListActivity target, Object source) {
    return new MyCourseListBinding<>(target, finder, source);
  }
}

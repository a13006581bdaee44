/*
 * Butter Knife binder for the report activity: bind casts the target and returns a
 * SchoolReportBinding that binds its views.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class GuangxiASTestSchoolReportActivity_ViewBinder
    implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (GuangxiASTestSchoolReportActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, GuangxiASTestSchoolReportActivity target, Object source) {
    // The target, the finder and the source are handed to the binding object.
    return new SchoolReportBinding<>(target, finder, source);
  }
}

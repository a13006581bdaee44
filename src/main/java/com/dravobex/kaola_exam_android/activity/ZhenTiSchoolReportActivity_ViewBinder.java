/*
 * bind casts target to ZhenTiSchoolReportActivity and delegates to bindActivity, which builds a
 * ZhenTiSchoolReportActivityBinding and returns it as the Unbinder. A target of any other class
 * throws ClassCastException.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhenTiSchoolReportActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ZhenTiSchoolReportActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, ZhenTiSchoolReportActivity target, Object source) {
    return new ZhenTiSchoolReportActivityBinding<>(target, finder, source);
  }
}

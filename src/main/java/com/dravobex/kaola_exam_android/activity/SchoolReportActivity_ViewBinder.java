package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder. It delegates all view binding and unbinding to
 * SchoolReportActivityBinding.
 */
public final class SchoolReportActivity_ViewBinder implements ViewBinder<SchoolReportActivity> {
  @Override
  public Unbinder bind(Finder finder, SchoolReportActivity target, Object source) {
    return new SchoolReportActivityBinding<>(target, finder, source);
  }
}

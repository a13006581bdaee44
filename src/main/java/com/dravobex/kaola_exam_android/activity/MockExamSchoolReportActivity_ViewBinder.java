/*
 * Lets ButterKnife bind the report activity's views by returning a new MockExamSchoolReportBinding
 * built from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MockExamSchoolReportActivity_ViewBinder implements ViewBinder<MockExamSchoolReportActivity> {
  @Override
  public Unbinder bind(Finder finder, MockExamSchoolReportActivity target, Object source) {
    return new MockExamSchoolReportBinding<>(target, finder, source);
  }
}

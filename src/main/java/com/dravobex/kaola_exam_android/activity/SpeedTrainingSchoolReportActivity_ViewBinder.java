package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for SpeedTrainingSchoolReportActivity. ButterKnife.bind finds it by name and
 * delegates to SpeedTrainingSchoolReportActivityUnbinder.
 */
public final class SpeedTrainingSchoolReportActivity_ViewBinder implements ViewBinder<SpeedTrainingSchoolReportActivity> {
  @Override
  public Unbinder bind(Finder finder, SpeedTrainingSchoolReportActivity target, Object source) {
    // Every bind call returns its own unbinder over the given target, finder and source.
    return new SpeedTrainingSchoolReportActivityUnbinder<>(target, finder, source);
  }
}

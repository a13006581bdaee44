/*
 * Binds ExaminationChoiceActivity for ButterKnife by returning an
 * ExaminationChoiceActivityUnbinder built from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExaminationChoiceActivity_ViewBinder implements ViewBinder<ExaminationChoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, ExaminationChoiceActivity target, Object source) {
    return new ExaminationChoiceActivityUnbinder<>(target, finder, source);
  }
}

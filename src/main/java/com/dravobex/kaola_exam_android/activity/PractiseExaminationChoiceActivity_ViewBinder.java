/*
 * Binds a PractiseExaminationChoiceActivity: bind passes its finder, target and source to
 * bindActivity, which builds a PractiseExaminationChoiceActivityBinder from them and returns it as
 * the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PractiseExaminationChoiceActivity_ViewBinder implements ViewBinder<PractiseExaminationChoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, PractiseExaminationChoiceActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, PractiseExaminationChoiceActivity target, Object source) {
    return new PractiseExaminationChoiceActivityBinder<>(target, finder, source);
  }
}

/*
 * Connects the fragment to ButterKnife's ViewBinder contract: bind wraps target, finder and source
 * in a ReportLearningRecordFragmentBinding, returned as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportLearningRecordFragment_ViewBinder implements ViewBinder<ReportLearningRecordFragment> {
  @Override
  public Unbinder bind(Finder finder, ReportLearningRecordFragment target, Object source) {
    return new ReportLearningRecordFragmentBinding<>(target, finder, source);
  }
}

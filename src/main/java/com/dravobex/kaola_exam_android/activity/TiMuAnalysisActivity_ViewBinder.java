/*
 * Binds `TiMuAnalysisActivity` views for ButterKnife by returning a new `TiMuAnalysisBinding` of
 * target, finder and source as its `Unbinder`.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TiMuAnalysisActivity_ViewBinder implements ViewBinder<TiMuAnalysisActivity> {
  @Override
  public Unbinder bind(Finder finder, TiMuAnalysisActivity target, Object source) {
    return new TiMuAnalysisBinding<>(target, finder, source);
  }
}

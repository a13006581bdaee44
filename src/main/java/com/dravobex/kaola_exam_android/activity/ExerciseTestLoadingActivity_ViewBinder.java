/*
 * Binds ExerciseTestLoadingActivity for ButterKnife by returning an ExerciseTestLoadingBinder
 * built from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseTestLoadingActivity_ViewBinder implements ViewBinder<ExerciseTestLoadingActivity> {
  @Override
  public Unbinder bind(Finder finder, ExerciseTestLoadingActivity target, Object source) {
    return new ExerciseTestLoadingBinder<>(target, finder, source);
  }
}

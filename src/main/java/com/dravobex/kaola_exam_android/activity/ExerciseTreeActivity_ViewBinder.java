/*
 * Binds ExerciseTreeActivity for ButterKnife by returning an ExerciseTreeActivity_ViewBinding
 * built from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseTreeActivity_ViewBinder implements ViewBinder<ExerciseTreeActivity> {
  @Override
  public Unbinder bind(Finder finder, ExerciseTreeActivity target, Object source) {
    return new ExerciseTreeActivity_ViewBinding<>(target, finder, source);
  }
}

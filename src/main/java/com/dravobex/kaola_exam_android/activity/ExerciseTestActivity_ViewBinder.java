/*
 * Binds ExerciseTestActivity for ButterKnife by returning an ExerciseTestActivity_ViewBinding
 * built from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseTestActivity_ViewBinder implements ViewBinder<ExerciseTestActivity> {
  @Override
  public Unbinder bind(Finder finder, ExerciseTestActivity target, Object source) {
    return new ExerciseTestActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds an ExerciseTestFragment's views by handing the target, finder and source to
 * ExerciseTestFragmentBinding, whose new instance is returned as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseTestFragment_ViewBinder implements ViewBinder<ExerciseTestFragment> {
  @Override
  public Unbinder bind(Finder finder, ExerciseTestFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ExerciseTestFragment target, Object source) {
    return new ExerciseTestFragmentBinding<>(target, finder, source);
  }
}

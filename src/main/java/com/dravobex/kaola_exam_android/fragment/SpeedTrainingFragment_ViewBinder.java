/*
 * Binds SpeedTrainingFragment by passing the target, the finder and the source object to a new
 * SpeedTrainingBinding.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpeedTrainingFragment_ViewBinder implements ViewBinder<SpeedTrainingFragment> {
  @Override
  public Unbinder bind(Finder finder, SpeedTrainingFragment target, Object source) {
    return new SpeedTrainingBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a binder for SpeedTrainingActivity: bind returns a new SpeedTrainingBinding
 * built from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpeedTrainingActivity_ViewBinder implements ViewBinder<SpeedTrainingActivity> {
  @Override
  public Unbinder bind(Finder finder, SpeedTrainingActivity target, Object source) {
    return new SpeedTrainingBinding<>(target, finder, source);
  }
}

/*
 * Maps ButterKnife's ViewBinder lookup for ExerciseLearningDialogAdapter's holder to a new
 * ExerciseLearningDialogHolderBinder built from target, finder and source, returned as its
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseLearningDialogAdapter$ExerciseLearningDialogViewHolder_ViewBinder
    implements ViewBinder<ExerciseLearningDialogAdapter.ExerciseLearningDialogViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ExerciseLearningDialogAdapter.ExerciseLearningDialogViewHolder target,
      Object source) {
    return new ExerciseLearningDialogHolderBinder<>(target, finder, source);
  }
}

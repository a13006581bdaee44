/*
 * Supplies Butter Knife's view binder for MyExerciseTreeAdapter.MyTestViewHolder: bind hands
 * target, finder and source to ExerciseTreeTestViewHolderUnbinder and returns that as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExerciseTreeAdapter$MyTestViewHolder_ViewBinder implements ViewBinder<MyExerciseTreeAdapter.MyTestViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyExerciseTreeAdapter.MyTestViewHolder target, Object source) {
    return new ExerciseTreeTestViewHolderUnbinder<>(target, finder, source);
  }
}

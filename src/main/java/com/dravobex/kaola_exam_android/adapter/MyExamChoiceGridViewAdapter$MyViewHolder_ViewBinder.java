/*
 * Supplies Butter Knife's view binder for MyExamChoiceGridViewAdapter.MyViewHolder: bind hands
 * target, finder and source to ExamChoiceGridViewHolderUnbinder and returns that as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExamChoiceGridViewAdapter$MyViewHolder_ViewBinder implements ViewBinder<MyExamChoiceGridViewAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyExamChoiceGridViewAdapter.MyViewHolder target,
      Object source) {
    return new ExamChoiceGridViewHolderUnbinder<>(target, finder, source);
  }
}

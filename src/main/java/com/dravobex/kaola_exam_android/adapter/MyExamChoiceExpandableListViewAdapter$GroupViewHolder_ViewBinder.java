/*
 * Supplies Butter Knife's view binder for MyExamChoiceExpandableListViewAdapter.GroupViewHolder:
 * bind hands target, finder and source to ExamChoiceGroupViewHolderUnbinder and returns that as
 * the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExamChoiceExpandableListViewAdapter$GroupViewHolder_ViewBinder implements ViewBinder<MyExamChoiceExpandableListViewAdapter.GroupViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyExamChoiceExpandableListViewAdapter.GroupViewHolder target,
      Object source) {
    return new ExamChoiceGroupViewHolderUnbinder<>(target, finder, source);
  }
}

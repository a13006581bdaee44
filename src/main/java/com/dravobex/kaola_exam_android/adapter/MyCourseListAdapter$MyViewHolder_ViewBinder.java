/*
 * Supplies Butter Knife's view binder for MyCourseListAdapter.MyViewHolder: bind hands the target
 * holder, finder and source to MyCourseListHolderBinder and returns that as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCourseListAdapter$MyViewHolder_ViewBinder implements ViewBinder<MyCourseListAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyCourseListAdapter.MyViewHolder target, Object source) {
    return new MyCourseListHolderBinder<>(target, finder, source);
  }
}

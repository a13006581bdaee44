/*
 * Maps ButterKnife's ViewBinder lookup for CoursesSpecialListAdapter.MyViewHolder to a new binding
 * object. That object is built from the target, finder and source, and returned as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoursesSpecialListAdapter$MyViewHolder_ViewBinder
    implements ViewBinder<CoursesSpecialListAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CoursesSpecialListAdapter.MyViewHolder target,
      Object source) {
    return new CoursesSpecialListViewHolder_ViewBinding<>(target, finder, source);
  }
}

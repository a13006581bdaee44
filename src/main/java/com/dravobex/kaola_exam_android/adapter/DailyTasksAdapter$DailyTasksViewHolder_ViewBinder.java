/*
 * Maps ButterKnife's ViewBinder lookup for DailyTasksAdapter.DailyTasksViewHolder to a new binding
 * built from target, finder and source, returned as its Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyTasksAdapter$DailyTasksViewHolder_ViewBinder
    implements ViewBinder<DailyTasksAdapter.DailyTasksViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DailyTasksAdapter.DailyTasksViewHolder target, Object source) {
    return new DailyTasksViewHolder_ViewBinding<>(target, finder, source);
  }
}

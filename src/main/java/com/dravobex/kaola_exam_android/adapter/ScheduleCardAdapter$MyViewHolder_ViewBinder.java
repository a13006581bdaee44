/*
 * Supplies the ButterKnife view binding for a schedule card holder: bind hands the holder, finder
 * and source to ScheduleCardViewHolderBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScheduleCardAdapter$MyViewHolder_ViewBinder implements ViewBinder<ScheduleCardAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ScheduleCardAdapter.MyViewHolder target, Object source) {
    return new ScheduleCardViewHolderBinding<>(target, finder, source);
  }
}

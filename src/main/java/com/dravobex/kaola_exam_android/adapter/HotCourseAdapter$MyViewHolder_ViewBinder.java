/*
 * Implements ButterKnife's ViewBinder for HotCourseAdapter.MyViewHolder. bind passes the finder,
 * holder and source unchanged to createUnbinder, which wraps them in a new HotCourseHolderBinder
 * and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotCourseAdapter$MyViewHolder_ViewBinder implements ViewBinder<HotCourseAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HotCourseAdapter.MyViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final HotCourseAdapter.MyViewHolder target, Object source) {
    return new HotCourseHolderBinder<>(target, finder, source);
  }
}

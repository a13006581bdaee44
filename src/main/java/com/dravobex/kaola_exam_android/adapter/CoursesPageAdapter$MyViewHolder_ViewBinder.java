package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for the course page holder. All work goes to
 * CoursesPageViewHolder_ViewBinding.
 */
public final class CoursesPageAdapter$MyViewHolder_ViewBinder implements ViewBinder<CoursesPageAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CoursesPageAdapter.MyViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }
  @SuppressWarnings("unchecked")
  public Unbinder createUnbinder(Finder finder, CoursesPageAdapter.MyViewHolder target,
      Object source) {
    return new CoursesPageViewHolder_ViewBinding<>(target, finder, source);
  }
}

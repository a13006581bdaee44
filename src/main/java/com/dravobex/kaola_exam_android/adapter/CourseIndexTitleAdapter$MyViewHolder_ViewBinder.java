package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for the course title holder. All work goes to
 * CourseIndexTitleViewHolderBinder.
 */
public final class CourseIndexTitleAdapter$MyViewHolder_ViewBinder implements ViewBinder<CourseIndexTitleAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CourseIndexTitleAdapter.MyViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }
  @SuppressWarnings("unchecked")
  public Unbinder createUnbinder(Finder finder, CourseIndexTitleAdapter.MyViewHolder target,
      Object source) {
    return new CourseIndexTitleViewHolderBinder<>(target, finder, source);
  }
}

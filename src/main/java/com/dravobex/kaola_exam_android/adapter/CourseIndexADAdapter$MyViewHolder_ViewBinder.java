package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for the course banner holder. All work goes to CourseIndexADViewHolderBinder.
 */
public final class CourseIndexADAdapter$MyViewHolder_ViewBinder implements ViewBinder<CourseIndexADAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CourseIndexADAdapter.MyViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }
  @SuppressWarnings("unchecked")
  public Unbinder createUnbinder(Finder finder, CourseIndexADAdapter.MyViewHolder target,
      Object source) {
    return new CourseIndexADViewHolderBinder<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a course title row holder: bind builds a ShowGetCourseViewHolderBinding
 * from the holder, finder and source and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowGetCourseAdapter$ShowGetCourseViewHolder_ViewBinder implements ViewBinder<ShowGetCourseAdapter.ShowGetCourseViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShowGetCourseAdapter.ShowGetCourseViewHolder target,
      Object source) {
    return new ShowGetCourseViewHolderBinding<ShowGetCourseAdapter.ShowGetCourseViewHolder>(target, finder, source);
  }
}

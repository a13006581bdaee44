/*
 * Lets ButterKnife bind the footer holder of the course search list: bind passes the holder,
 * finder and source to a new binding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchCourseResultAdapter$BottomViewHolder_ViewBinder implements ViewBinder<SearchCourseResultAdapter.BottomViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchCourseResultAdapter.BottomViewHolder target, Object source) {
    return new SearchCourseResultBottomViewHolderBinding<SearchCourseResultAdapter.BottomViewHolder>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a course row holder of the search list: bind builds a
 * SearchCourseResultViewHolderBinding from the holder, finder and source and returns it as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchCourseResultAdapter$SearchCourseResultViewHolder_ViewBinder implements ViewBinder<SearchCourseResultAdapter.SearchCourseResultViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchCourseResultAdapter.SearchCourseResultViewHolder target, Object source) {
    return new SearchCourseResultViewHolderBinding<SearchCourseResultAdapter.SearchCourseResultViewHolder>(target, finder, source);
  }
}

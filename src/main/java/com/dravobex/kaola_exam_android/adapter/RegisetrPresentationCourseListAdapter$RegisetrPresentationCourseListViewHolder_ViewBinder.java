/*
 * Binds a RegisetrPresentationCourseListAdapter row holder for ButterKnife. bind builds a
 * RegisetrPresentationCourseListViewHolderBinding from the target, finder and source and returns
 * it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisetrPresentationCourseListAdapter$RegisetrPresentationCourseListViewHolder_ViewBinder implements ViewBinder<RegisetrPresentationCourseListAdapter.RegisetrPresentationCourseListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RegisetrPresentationCourseListAdapter.RegisetrPresentationCourseListViewHolder target, Object source) {
    return new RegisetrPresentationCourseListViewHolderBinding<>(target, finder, source);
  }
}

/*
 * ViewBinder for MyCourseListFragment: bind gives target, finder and source to a new
 * MyCourseListFragment_ViewBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCourseListFragment_ViewBinder implements ViewBinder<MyCourseListFragment> {
  @Override
  public Unbinder bind(Finder finder, MyCourseListFragment target, Object source) {
    return new MyCourseListFragment_ViewBinding<>(target, finder, source);
  }
}

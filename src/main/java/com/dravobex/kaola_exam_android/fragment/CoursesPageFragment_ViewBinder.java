/*
 * Supplies the ButterKnife binding for CoursesPageFragment by returning a new
 * CoursesPageFragmentBinder for the given target, finder and source.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoursesPageFragment_ViewBinder implements ViewBinder<CoursesPageFragment> {
  @Override
  public Unbinder bind(Finder finder, CoursesPageFragment target, Object source) {
    return new CoursesPageFragmentBinder<>(target, finder, source);
  }
}

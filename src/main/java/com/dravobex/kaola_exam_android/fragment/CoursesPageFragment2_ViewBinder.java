/*
 * Supplies the ButterKnife binding for CoursesPageFragment2 by returning a new
 * CoursesPageFragment2Binder for the given target, finder and source.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoursesPageFragment2_ViewBinder implements ViewBinder<CoursesPageFragment2> {
  @Override
  public Unbinder bind(Finder finder, CoursesPageFragment2 target, Object source) {
    return new CoursesPageFragment2Binder<>(target, finder, source);
  }
}

/*
 * Supplies the ButterKnife binding for CoursesFragment2 by returning a new CoursesFragment2Binder
 * for the given target, finder and source.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoursesFragment2_ViewBinder implements ViewBinder<CoursesFragment2> {
  @Override
  public Unbinder bind(Finder finder, CoursesFragment2 target, Object source) {
    return new CoursesFragment2Binder<>(target, finder, source);
  }
}

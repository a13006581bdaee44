/*
 * Supplies the ButterKnife binding for CoursesFragment by returning a new CoursesFragmentBinder
 * for the given target, finder and source.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoursesFragment_ViewBinder implements ViewBinder<CoursesFragment> {
  @Override
  public Unbinder bind(Finder finder, CoursesFragment target, Object source) {
    return new CoursesFragmentBinder<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind HotCourseFragment by passing target, finder and source to a new
 * HotCourseFragmentBinding, which is returned as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotCourseFragment_ViewBinder implements ViewBinder<HotCourseFragment> {
  @Override
  public Unbinder bind(Finder finder, HotCourseFragment target, Object source) {
    return new HotCourseFragmentBinding<>(target, finder, source);
  }

}

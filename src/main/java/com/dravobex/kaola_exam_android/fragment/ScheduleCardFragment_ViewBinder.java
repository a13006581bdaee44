/*
 * Implements the ButterKnife ViewBinder contract for ScheduleCardFragment: bind delegates to
 * createUnbinder, which returns a ScheduleCardFragmentUnbinder built from the target, finder and
 * source.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScheduleCardFragment_ViewBinder implements ViewBinder<ScheduleCardFragment> {
  @Override public Unbinder bind(Finder finder, ScheduleCardFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ScheduleCardFragment target, Object source) {
    return new ScheduleCardFragmentUnbinder<>(target, finder, source);
  }
}

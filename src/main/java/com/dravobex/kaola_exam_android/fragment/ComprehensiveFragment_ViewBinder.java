/*
 * Binds a ComprehensiveFragment: bind delegates to createUnbinder, which returns a new
 * ComprehensiveFragmentBinder built from the target, the finder and the source object.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComprehensiveFragment_ViewBinder implements ViewBinder<ComprehensiveFragment> {
  @Override
  public Unbinder bind(Finder finder, ComprehensiveFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ComprehensiveFragment target, Object source) {
    return new ComprehensiveFragmentBinder<>(target, finder, source);
  }
}

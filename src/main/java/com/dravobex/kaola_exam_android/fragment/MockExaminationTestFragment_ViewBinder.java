/*
 * ViewBinder for MockExaminationTestFragment: bind passes target, finder and source to a new
 * MockExaminationTestFragmentBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MockExaminationTestFragment_ViewBinder implements ViewBinder<MockExaminationTestFragment> {
  @Override
  public Unbinder bind(Finder finder, MockExaminationTestFragment target, Object source) {
    return new MockExaminationTestFragmentBinding<>(target, finder, source);
  }
}

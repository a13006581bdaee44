/*
 * Binds TestFragment by passing the target, the finder and the source object to a new
 * TestFragmentBinding.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestFragment_ViewBinder implements ViewBinder<TestFragment> {
  @Override
  public Unbinder bind(Finder finder, TestFragment target, Object source) {
    return new TestFragmentBinding<>(target, finder, source);
  }
}

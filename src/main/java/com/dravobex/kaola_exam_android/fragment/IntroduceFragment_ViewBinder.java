/*
 * Lets ButterKnife bind IntroduceFragment by passing target, finder and source to a new
 * IntroduceFragmentBinding, which is returned as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntroduceFragment_ViewBinder implements ViewBinder<IntroduceFragment> {
  @Override
  public Unbinder bind(Finder finder, IntroduceFragment target, Object source) {
    return new IntroduceFragmentBinding<>(target, finder, source);
  }

}

/*
 * ViewBinder for LatelyLearningFragment: bind hands target, finder and source to a new
 * LatelyLearningFragment_ViewBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LatelyLearningFragment_ViewBinder implements ViewBinder<LatelyLearningFragment> {
  @Override
  public Unbinder bind(Finder finder, LatelyLearningFragment target, Object source) {
    return new LatelyLearningFragment_ViewBinding<>(target, finder, source);
  }
}

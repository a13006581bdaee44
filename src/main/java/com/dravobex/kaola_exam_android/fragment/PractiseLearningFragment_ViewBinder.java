/*
 * Implements ButterKnife's ViewBinder for PractiseLearningFragment: bind returns a new
 * PractiseLearningFragmentBinding over the target, finder and source as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PractiseLearningFragment_ViewBinder implements ViewBinder<PractiseLearningFragment> {
  @Override
  public Unbinder bind(Finder finder, PractiseLearningFragment target, Object source) {
    return new PractiseLearningFragmentBinding<>(target, finder, source);
  }
}

/*
 * Implements ButterKnife's ViewBinder for PractiseFragment: bind returns a new
 * PractiseFragmentBinding over the target, finder and source as its Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PractiseFragment_ViewBinder implements ViewBinder<PractiseFragment> {
  @Override
  public Unbinder bind(Finder finder, PractiseFragment target, Object source) {
    return new PractiseFragmentBinding<>(target, finder, source);
  }
}

/*
 * Implements ButterKnife's ViewBinder for PractisePagerFragment: bind returns a new
 * PractisePagerFragmentBinding over the target, finder and source as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PractisePagerFragment_ViewBinder implements ViewBinder<PractisePagerFragment> {
  @Override
  public Unbinder bind(Finder finder, PractisePagerFragment target, Object source) {
    return new PractisePagerFragmentBinding<>(target, finder, source);
  }
}

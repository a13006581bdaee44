/*
 * Lets ButterKnife bind InformationFragment by passing target, finder and source to a new
 * InformationFragmentBinding, which is returned as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationFragment_ViewBinder implements ViewBinder<InformationFragment> {
  @Override
  public Unbinder bind(Finder finder, InformationFragment target, Object source) {
    return new InformationFragmentBinding<>(target, finder, source);
  }

}

/*
 * Implements ButterKnife's ViewBinder for OccupationalTestFragment: bind builds an
 * OccupationalTestFragment_ViewBinding over the target, finder and source and returns it as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OccupationalTestFragment_ViewBinder implements ViewBinder<OccupationalTestFragment> {
  @Override
  public Unbinder bind(Finder finder, OccupationalTestFragment target, Object source) {
    return new OccupationalTestFragment_ViewBinding<>(target, finder, source);
  }
}

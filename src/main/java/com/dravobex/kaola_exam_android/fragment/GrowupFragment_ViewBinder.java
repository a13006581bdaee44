package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Delegates all view lookup to GrowupFragmentBinding; binding happens once per inflated view,
 * from onCreateView.
 */
public final class GrowupFragment_ViewBinder implements ViewBinder<GrowupFragment> {
  @Override
  public Unbinder bind(final Finder finder, final GrowupFragment target, Object source) {
    return new GrowupFragmentBinding<>(target, finder, source);
  }
}

/*
 * Implements the ButterKnife ViewBinder contract for SignedFragment: bind delegates to
 * createUnbinder, which returns a SignedFragmentUnbinder built from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignedFragment_ViewBinder implements ViewBinder<SignedFragment> {
  @Override public Unbinder bind(Finder finder, SignedFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, SignedFragment target, Object source) {
    return new SignedFragmentUnbinder<>(target, finder, source);
  }
}

/*
 * Supplies the ButterKnife ViewBinder for ZhenTiTestFragment; each bind call returns a new
 * ZhenTiTestFragmentBinder as that bind's Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhenTiTestFragment_ViewBinder implements ViewBinder<ZhenTiTestFragment> {
  @Override public Unbinder bind(Finder finder, ZhenTiTestFragment target, Object source) {
    return new ZhenTiTestFragmentBinder<>(target, finder, source);
  }
}

/*
 * ViewBinder for MyselfFragment: bind passes target, finder and source to a new
 * MyselfFragmentBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyselfFragment_ViewBinder implements ViewBinder<MyselfFragment> {
  @Override
  public Unbinder bind(Finder finder, MyselfFragment target, Object source) {
    return new MyselfFragmentBinding<>(target, finder, source);
  }
}

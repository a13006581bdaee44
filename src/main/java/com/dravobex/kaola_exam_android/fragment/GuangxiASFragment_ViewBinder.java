/*
 * Butter Knife binder for GuangxiASFragment: bind() creates a GuangxiASFragmentBinding that uses
 * finder to bind the target's views from source, and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuangxiASFragment_ViewBinder implements ViewBinder<GuangxiASFragment> {
  @Override
  public Unbinder bind(Finder finder, GuangxiASFragment target, Object source) {
    return new GuangxiASFragmentBinding<>(target, finder, source);
  }
}

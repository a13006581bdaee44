/*
 * Butter Knife binder for GuangxiASTestFragment: bind() creates a GuangxiASTestFragmentBinding
 * that uses finder to bind the target's views from source, and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuangxiASTestFragment_ViewBinder implements ViewBinder<GuangxiASTestFragment> {
  @Override
  public Unbinder bind(Finder finder, GuangxiASTestFragment target, Object source) {
    return new GuangxiASTestFragmentBinding<>(target, finder, source);
  }
}

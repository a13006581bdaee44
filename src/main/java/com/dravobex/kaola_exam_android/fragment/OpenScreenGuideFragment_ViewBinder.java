/*
 * Implements ButterKnife's ViewBinder for OpenScreenGuideFragment: bind builds an
 * OpenScreenGuideFragment_ViewBinding over the target, finder and source and returns it as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenScreenGuideFragment_ViewBinder implements ViewBinder<OpenScreenGuideFragment> {
  @Override
  public Unbinder bind(Finder finder, OpenScreenGuideFragment target, Object source) {
    return new OpenScreenGuideFragment_ViewBinding<>(target, finder, source);
  }
}

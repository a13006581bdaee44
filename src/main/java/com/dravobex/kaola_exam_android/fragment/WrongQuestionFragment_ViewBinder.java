/*
 * Butter Knife view binder that binds a WrongQuestionFragment by creating a
 * WrongQuestionFragmentBinder for the given finder and source.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrongQuestionFragment_ViewBinder implements ViewBinder<WrongQuestionFragment> {
  @Override
  public Unbinder bind(Finder finder, WrongQuestionFragment target, Object source) {
    return new WrongQuestionFragmentBinder<>(target, finder, source);
  }
}

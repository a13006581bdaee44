/*
 * Gives ButterKnife a ViewBinder for WrongQuestionSecondFragment; bind builds a new
 * WrongQuestionSecondFragmentBinder and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrongQuestionSecondFragment_ViewBinder implements ViewBinder<WrongQuestionSecondFragment> {
  @Override public Unbinder bind(Finder finder, WrongQuestionSecondFragment target, Object source) {
    return new WrongQuestionSecondFragmentBinder<>(target, finder, source);
  }
}

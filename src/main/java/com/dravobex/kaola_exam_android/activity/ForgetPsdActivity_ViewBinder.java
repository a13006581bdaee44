/*
 * Gives ButterKnife a binder for ForgetPsdActivity. Each bind call creates a
 * ForgetPsdActivity_ViewBinding from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPsdActivity_ViewBinder implements ViewBinder<ForgetPsdActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPsdActivity target, Object source) {
    return new ForgetPsdActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Implements ButterKnife's ViewBinder for ForgetSetPsdActivity: bind passes straight to
 * createUnbinder, which builds a ForgetSetPsdActivity_ViewBinding from the target, finder and
 * source and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetSetPsdActivity_ViewBinder implements ViewBinder<ForgetSetPsdActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetSetPsdActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ForgetSetPsdActivity target, Object source) {
    return new ForgetSetPsdActivity_ViewBinding<>(target, finder, source);
  }
}

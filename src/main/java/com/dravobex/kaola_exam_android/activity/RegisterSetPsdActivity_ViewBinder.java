/*
 * Butter Knife ViewBinder for RegisterSetPsdActivity: bind returns a new
 * RegisterSetPsdActivityBinding built from the target, finder and source, as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterSetPsdActivity_ViewBinder implements ViewBinder<RegisterSetPsdActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterSetPsdActivity target, Object source) {
    return new RegisterSetPsdActivityBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife ViewBinder for RegisterActivity: bind returns a new RegisterActivityBinding built
 * from the target, finder and source, as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivityBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a SelectEmployerActivity: bind passes the target, finder and source to a
 * new SelectEmployerActivityBinding and returns that as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectEmployerActivity_ViewBinder implements ViewBinder<SelectEmployerActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectEmployerActivity target, Object source) {
    return new SelectEmployerActivityBinding<>(target, finder, source);
  }
}

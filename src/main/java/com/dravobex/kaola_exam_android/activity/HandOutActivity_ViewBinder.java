/*
 * Butter Knife binder for the handout activity: bind casts the target to HandOutActivity and
 * returns a HandOutBinding that binds its root layout.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HandOutActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (HandOutActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, HandOutActivity target, Object source) {
    return new HandOutBinding<>(target, finder, source);
  }
}

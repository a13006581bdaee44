/*
 * Butter Knife binder for MorePopMenuActivity: bind returns a MorePopMenuBinding built from the
 * finder, target and source as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public final class MorePopMenuActivity_ViewBinder implements ViewBinder<MorePopMenuActivity> {
  @Override
  public Unbinder bind(Finder finder, MorePopMenuActivity target, Object source) {
    return new MorePopMenuBinding<MorePopMenuActivity>(target, finder, source);
  }
}

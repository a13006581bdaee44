/*
 * Binds views into a ZhenTiActivity by returning a new ZhenTiActivityBinding built from the given
 * finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhenTiActivity_ViewBinder implements ViewBinder<ZhenTiActivity> {
  @Override
  public Unbinder bind(Finder finder, ZhenTiActivity target, Object source) {
    return new ZhenTiActivityBinding<>(target, finder, source);
  }
}

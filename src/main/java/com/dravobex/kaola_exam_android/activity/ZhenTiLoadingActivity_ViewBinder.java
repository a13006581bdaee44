/*
 * Creates the ZhenTiLoadingActivity binding. The caller must keep the returned Unbinder to release
 * the view later.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhenTiLoadingActivity_ViewBinder implements ViewBinder<ZhenTiLoadingActivity> {
  @Override
  public Unbinder bind(Finder finder, ZhenTiLoadingActivity target, Object source) {
    return new ZhenTiLoadingActivity_ViewBinding<>(target, finder, source);
  }
}

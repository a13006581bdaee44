/*
 * bind casts target to ZhentiCommonInterfaceActivity and calls bindActivity, which creates a
 * ZhentiCommonInterfaceActivityBinding over finder and source and returns it as the Unbinder. A
 * mismatched target throws ClassCastException.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhentiCommonInterfaceActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ZhentiCommonInterfaceActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, ZhentiCommonInterfaceActivity target, Object source) {
    return new ZhentiCommonInterfaceActivityBinding<>(target, finder, source);
  }
}

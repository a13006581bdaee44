/*
 * bind casts the untyped target to ZhenTiReadyActivity and passes it to bindActivity, which
 * returns a new ZhenTiReadyActivityBinding as the Unbinder. A target of any other class throws
 * ClassCastException.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhenTiReadyActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ZhenTiReadyActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, ZhenTiReadyActivity target, Object source) {
    return new ZhenTiReadyActivityBinding<>(target, finder, source);
  }
}

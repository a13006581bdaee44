/*
 * bind narrows target to ZhenTiViewPagerActivity and delegates to bindActivity, whose new
 * ZhenTiViewPagerActivityBinding is returned as the Unbinder. A target of any other class throws
 * ClassCastException at the cast.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhenTiViewPagerActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ZhenTiViewPagerActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, ZhenTiViewPagerActivity target, Object source) {
    return new ZhenTiViewPagerActivityBinding<>(target, finder, source);
  }
}

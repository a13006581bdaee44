/*
 * Binds views into a YourFeedBackActivity by returning a new YourFeedBackActivityBinding built
 * from the given finder and source as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YourFeedBackActivity_ViewBinder implements ViewBinder<YourFeedBackActivity> {
  @Override
  public Unbinder bind(Finder finder, YourFeedBackActivity target, Object source) {
    return new YourFeedBackActivityBinding<>(target, finder, source);
  }
}

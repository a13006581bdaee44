/*
 * Binds WebViewActivity's views by passing the target, finder and source to a WebViewUnbinder,
 * which is returned so the bindings can be released later.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewActivity_ViewBinder implements ViewBinder<WebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewActivity target, Object source) {
    return new WebViewUnbinder<>(target, finder, source);
  }
}

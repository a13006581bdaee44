/*
 * Looks up the WebView with id webView in source and stores it in
 * LookAtTheLogisticsActivity.webView. unbind nulls that field and then target, so a second unbind
 * throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class LookAtTheLogisticsActivityUnbinder<T extends LookAtTheLogisticsActivity> implements Unbinder {
  protected T target;

  public LookAtTheLogisticsActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}

/*
 * Assigns the layout's web view to a UserAgreementActivity's webView field, failing fast if it is
 * missing or of the wrong class; unbind() clears that field once and throws if called again.
 */
package com.dravobex.kaola_exam_android.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class UserAgreementBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  public UserAgreementBinding(T target, Finder finder, Object source) {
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

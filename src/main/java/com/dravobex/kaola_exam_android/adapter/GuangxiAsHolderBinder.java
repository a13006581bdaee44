/*
 * Attaches the one DrawableCenterTextView of a row to its holder's tv field and releases it on
 * unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;

public class GuangxiAsHolderBinder<T extends GuangxiAsAdapter.GuangxiAsViewHolder> implements Unbinder {
  protected T target;

  public GuangxiAsHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", DrawableCenterTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binder can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;

    this.target = null;
  }
}

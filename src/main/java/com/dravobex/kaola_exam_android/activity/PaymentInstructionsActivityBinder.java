/*
 * Binds PaymentInstructionsActivity's back button and title from a source through a ButterKnife
 * Finder, without click handling; unbind nulls both fields and the target, and a repeat call
 * throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class PaymentInstructionsActivityBinder<T extends com.dravobex.kaola_exam_android.activity.PaymentInstructionsActivity> implements Unbinder {
  protected T target;

  public PaymentInstructionsActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The back button is typed AppCompatTextView here and gets no listener from this binder.
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarBackButton = null;
    target.topBarTitle = null;

    this.target = null;
  }
}

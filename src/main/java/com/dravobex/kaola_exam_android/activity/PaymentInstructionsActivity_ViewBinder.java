/*
 * Binds a PaymentInstructionsActivity: bind passes its finder, target and source to bindActivity,
 * which builds a PaymentInstructionsActivityBinder from them and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentInstructionsActivity_ViewBinder implements ViewBinder<PaymentInstructionsActivity> {
  @Override
  public Unbinder bind(Finder finder, PaymentInstructionsActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, PaymentInstructionsActivity target, Object source) {
    return new PaymentInstructionsActivityBinder<>(target, finder, source);
  }
}

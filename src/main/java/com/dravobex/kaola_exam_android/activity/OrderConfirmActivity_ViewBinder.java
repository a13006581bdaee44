/*
 * Connects ButterKnife to OrderConfirmActivity: bind forwards straight to bindActivity, which
 * returns a new OrderConfirmActivityBinder built from the target, finder and source as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderConfirmActivity_ViewBinder implements ViewBinder<OrderConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderConfirmActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, OrderConfirmActivity target, Object source) {
    return new OrderConfirmActivityBinder<>(target, finder, source);
  }
}

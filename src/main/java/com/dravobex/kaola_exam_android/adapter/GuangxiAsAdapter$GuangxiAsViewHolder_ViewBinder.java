/*
 * Maps ButterKnife's ViewBinder lookup for GuangxiAsAdapter.GuangxiAsViewHolder to a new
 * GuangxiAsHolderBinder, returned as its Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuangxiAsAdapter$GuangxiAsViewHolder_ViewBinder
    implements ViewBinder<GuangxiAsAdapter.GuangxiAsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GuangxiAsAdapter.GuangxiAsViewHolder target, Object source) {
    return new GuangxiAsHolderBinder<>(target, finder, source);
  }
}

/*
 * Maps ButterKnife's ViewBinder lookup for HandoutListAdapter.MyViewHolder to a new
 * HandoutListHolderBinder, returned as its Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandoutListAdapter$MyViewHolder_ViewBinder
    implements ViewBinder<HandoutListAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HandoutListAdapter.MyViewHolder target, Object source) {
    return new HandoutListHolderBinder<>(target, finder, source);
  }
}

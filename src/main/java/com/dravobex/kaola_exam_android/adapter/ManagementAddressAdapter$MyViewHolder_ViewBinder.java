/*
 * Implements ButterKnife's ViewBinder for ManagementAddressAdapter.MyViewHolder. bind hands its
 * finder, target and source to createUnbinder, which returns a new ManagementAddressHolderBinder
 * constructed from them.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManagementAddressAdapter$MyViewHolder_ViewBinder implements ViewBinder<ManagementAddressAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ManagementAddressAdapter.MyViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final ManagementAddressAdapter.MyViewHolder target, Object source
  ) {
    return new ManagementAddressHolderBinder<>(target, finder, source);
  }
}

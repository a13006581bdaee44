/*
 * Lets ButterKnife bind an address row holder: bind builds a SelectAddressViewHolderBinding from
 * the holder, finder and source and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAddressAdapter$SelectAddressViewHolder_ViewBinder implements ViewBinder<SelectAddressAdapter.SelectAddressViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectAddressAdapter.SelectAddressViewHolder target, Object source) {
    return new SelectAddressViewHolderBinding<SelectAddressAdapter.SelectAddressViewHolder>(target, finder, source);
  }
}

/*
 * Binds a ProvincialFractionalLineAdapter row holder for ButterKnife. bind builds a
 * ProvincialFractionalLineViewHolderBinding from the target, finder and source and returns it as
 * the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProvincialFractionalLineAdapter$ProvincialFractionalLineViewHolder_ViewBinder implements ViewBinder<ProvincialFractionalLineAdapter.ProvincialFractionalLineViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProvincialFractionalLineAdapter.ProvincialFractionalLineViewHolder target, Object source) {
    return new ProvincialFractionalLineViewHolderBinding<>(target, finder, source);
  }
}

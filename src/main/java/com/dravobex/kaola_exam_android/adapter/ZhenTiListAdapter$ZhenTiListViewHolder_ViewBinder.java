/*
 * Returns ButterKnife's binding for a ZhenTiListAdapter.ZhenTiListViewHolder: bind wraps the
 * target, finder and source in a new ZhenTiListViewHolderBinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhenTiListAdapter$ZhenTiListViewHolder_ViewBinder implements ViewBinder<ZhenTiListAdapter.ZhenTiListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ZhenTiListAdapter.ZhenTiListViewHolder target, Object source) {
    return new ZhenTiListViewHolderBinder<>(target, finder, source);
  }
}

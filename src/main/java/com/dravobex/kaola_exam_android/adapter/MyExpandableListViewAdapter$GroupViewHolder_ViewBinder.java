/*
 * Supplies the binder for the group row holder of the expandable results adapter. bind delegates
 * to bindGroupHolder, which wraps the target, finder and source in a new
 * ExpandableGroupHolderBinding and returns it.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExpandableListViewAdapter$GroupViewHolder_ViewBinder implements ViewBinder<MyExpandableListViewAdapter.GroupViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MyExpandableListViewAdapter.GroupViewHolder target, final Object source) {
    return bindGroupHolder(finder,target,source);

  }

  public Unbinder bindGroupHolder(final Finder finder, final MyExpandableListViewAdapter.GroupViewHolder target,
      final Object source) {
    return new ExpandableGroupHolderBinding<>(target,finder,source);
  }
}

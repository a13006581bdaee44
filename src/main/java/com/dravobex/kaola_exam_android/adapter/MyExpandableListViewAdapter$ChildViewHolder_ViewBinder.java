/*
 * Supplies the binder for the child row holder of the expandable results adapter. bind delegates
 * to bindChildHolder, which wraps the target, finder and source in a new
 * ExpandableChildViewHolderUnbinder and returns it.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExpandableListViewAdapter$ChildViewHolder_ViewBinder implements ViewBinder<MyExpandableListViewAdapter.ChildViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MyExpandableListViewAdapter.ChildViewHolder target, final Object source) {
    return bindChildHolder(finder, target, source);
  }

  public Unbinder bindChildHolder(final Finder finder, final MyExpandableListViewAdapter.ChildViewHolder target,
      final Object source) {
    return new ExpandableChildViewHolderUnbinder<>(target,finder,source);
  }
}

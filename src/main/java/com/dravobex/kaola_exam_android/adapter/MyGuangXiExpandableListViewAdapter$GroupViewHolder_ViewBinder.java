/*
 * Connects ButterKnife to MyGuangXiExpandableListViewAdapter.GroupViewHolder: bind wraps the
 * target holder, finder and source in a GuangXiGroupHolderBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGuangXiExpandableListViewAdapter$GroupViewHolder_ViewBinder implements ViewBinder<MyGuangXiExpandableListViewAdapter.GroupViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyGuangXiExpandableListViewAdapter.GroupViewHolder target, Object source) {
    return new GuangXiGroupHolderBinding<>(target, finder, source);
  }
}

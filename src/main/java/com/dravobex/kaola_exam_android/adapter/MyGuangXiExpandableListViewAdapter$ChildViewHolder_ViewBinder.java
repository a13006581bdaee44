/*
 * Connects ButterKnife to MyGuangXiExpandableListViewAdapter.ChildViewHolder: bind wraps the
 * target holder, finder and source in a GuangXiChildHolderBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGuangXiExpandableListViewAdapter$ChildViewHolder_ViewBinder implements ViewBinder<MyGuangXiExpandableListViewAdapter.ChildViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyGuangXiExpandableListViewAdapter.ChildViewHolder target, Object source) {
    return new GuangXiChildHolderBinding<>(target, finder, source);
  }
}

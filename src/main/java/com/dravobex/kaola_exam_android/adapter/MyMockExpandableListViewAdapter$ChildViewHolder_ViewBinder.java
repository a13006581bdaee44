/*
 * Connects ButterKnife to MyMockExpandableListViewAdapter.ChildViewHolder: bind wraps the target
 * holder, finder and source in a MockChildHolderBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMockExpandableListViewAdapter$ChildViewHolder_ViewBinder implements ViewBinder<MyMockExpandableListViewAdapter.ChildViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyMockExpandableListViewAdapter.ChildViewHolder target, Object source) {
    return new MockChildHolderBinding<>(target, finder, source);
  }
}

/*
 * Connects ButterKnife to MyMockExpandableListViewAdapter.GroupViewHolder: bind wraps the target
 * holder, finder and source in a MockGroupHolderBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMockExpandableListViewAdapter$GroupViewHolder_ViewBinder implements ViewBinder<MyMockExpandableListViewAdapter.GroupViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyMockExpandableListViewAdapter.GroupViewHolder target, Object source) {
    return new MockGroupHolderBinding<>(target, finder, source);
  }
}

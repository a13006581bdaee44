/*
 * Connects ButterKnife to the group row holder: bind hands off to bindHolder, which creates a
 * PractiseGroupHolderBinding for the target holder from the given finder and source and returns it
 * as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPractiseExpandableListViewAdapter$GroupViewHolder_ViewBinder implements ViewBinder<MyPractiseExpandableListViewAdapter.GroupViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyPractiseExpandableListViewAdapter.GroupViewHolder target, Object source) {
    return bindHolder(finder, target, source);
  }

  public Unbinder bindHolder(Finder finder, MyPractiseExpandableListViewAdapter.GroupViewHolder target, Object source) {
    return new PractiseGroupHolderBinding<>(target, finder, source);
  }
}

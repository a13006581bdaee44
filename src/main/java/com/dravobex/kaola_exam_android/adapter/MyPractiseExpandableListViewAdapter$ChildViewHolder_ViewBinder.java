/*
 * Connects ButterKnife to the child row holder: bind hands off to bindHolder, which creates a
 * PractiseChildHolderBinding for the target holder from the given finder and source and returns it
 * as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPractiseExpandableListViewAdapter$ChildViewHolder_ViewBinder implements ViewBinder<MyPractiseExpandableListViewAdapter.ChildViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyPractiseExpandableListViewAdapter.ChildViewHolder target, Object source) {
    return bindHolder(finder, target, source);
  }

  public Unbinder bindHolder(Finder finder, MyPractiseExpandableListViewAdapter.ChildViewHolder target, Object source) {
    return new PractiseChildHolderBinding<>(target, finder, source);
  }
}

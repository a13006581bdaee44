/*
 * Connects ButterKnife to the weekday row holder: bind hands off to bindHolder, which creates a
 * WeeksHolderBinding for the target and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWeeksAdapter$MyeeksViewHolder_ViewBinder implements ViewBinder<MyWeeksAdapter.MyeeksViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyWeeksAdapter.MyeeksViewHolder target, Object source) {
    return bindHolder(finder, target, source);
  }

  public Unbinder bindHolder(Finder finder, MyWeeksAdapter.MyeeksViewHolder target, Object source) {
    return new WeeksHolderBinding<>(target, finder, source);
  }
}

/*
 * Connects ButterKnife to the video row holder: bind hands off to bindHolder, which creates a
 * VideoListHolderBinding for the target and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVideoListAdapter$MyViewHolder_ViewBinder implements ViewBinder<MyVideoListAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyVideoListAdapter.MyViewHolder target, Object source) {
    return bindHolder(finder, target, source);
  }

  public Unbinder bindHolder(Finder finder, MyVideoListAdapter.MyViewHolder target, Object source) {
    return new VideoListHolderBinding<>(target, finder, source);
  }
}

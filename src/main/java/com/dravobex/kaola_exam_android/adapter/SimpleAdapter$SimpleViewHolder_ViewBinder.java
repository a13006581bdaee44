/*
 * Lets ButterKnife bind the single-name row holder: bind returns a SimpleViewHolderBinding built
 * from the holder, finder and source as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleAdapter$SimpleViewHolder_ViewBinder implements ViewBinder<SimpleAdapter.SimpleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SimpleAdapter.SimpleViewHolder target, Object source) {
    return new SimpleViewHolderBinding<SimpleAdapter.SimpleViewHolder>(target, finder, source);
  }
}

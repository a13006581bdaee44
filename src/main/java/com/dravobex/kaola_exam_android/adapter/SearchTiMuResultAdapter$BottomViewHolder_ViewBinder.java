/*
 * Lets ButterKnife bind the footer holder of the question search list by returning a
 * SearchTiMuResultBottomViewHolderBinding built from the holder, finder and source as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchTiMuResultAdapter$BottomViewHolder_ViewBinder implements ViewBinder<SearchTiMuResultAdapter.BottomViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchTiMuResultAdapter.BottomViewHolder target, Object source) {
    return new SearchTiMuResultBottomViewHolderBinding<SearchTiMuResultAdapter.BottomViewHolder>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a question row holder of the search list: bind builds a
 * SearchTiMuResultViewHolderBinding from the holder, finder and source and returns it as the
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchTiMuResultAdapter$SearchTiMuResultViewHolder_ViewBinder implements ViewBinder<SearchTiMuResultAdapter.SearchTiMuResultViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchTiMuResultAdapter.SearchTiMuResultViewHolder target, Object source) {
    return new SearchTiMuResultViewHolderBinding<SearchTiMuResultAdapter.SearchTiMuResultViewHolder>(target, finder, source);
  }
}

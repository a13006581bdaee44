package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** {@link ViewBinder} for {@link SearchPageTiMuActivity}. */
public final class SearchPageTiMuActivity_ViewBinder implements ViewBinder<SearchPageTiMuActivity> {
  /** Create an unbinder for {@code target} in {@code source}. */
  @Override
  public Unbinder bind(Finder finder, final SearchPageTiMuActivity target, Object source) {
    // The returned binding object owns the bound views, and its unbind releases them.
    return new SearchPageTiMuActivityBinding<>(target, finder, source);
  }
}

/*
 * Connects SearchPageCourseActivity to its view binding: bind passes straight to bindActivity,
 * which builds a SearchPageCourseActivityBinding from target, finder and source and returns it as
 * the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchPageCourseActivity_ViewBinder implements ViewBinder<SearchPageCourseActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchPageCourseActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, SearchPageCourseActivity target, Object source) {
    return new SearchPageCourseActivityBinding<>(target, finder, source);
  }
}

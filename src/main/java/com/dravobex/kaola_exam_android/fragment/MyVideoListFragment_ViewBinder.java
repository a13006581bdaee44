/*
 * ViewBinder for MyVideoListFragment: bind gives target, finder and source to a new
 * MyVideoListFragment_ViewBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVideoListFragment_ViewBinder implements ViewBinder<MyVideoListFragment> {
  @Override
  public Unbinder bind(Finder finder, MyVideoListFragment target, Object source) {
    return new MyVideoListFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds a list view and a text view from source into a course page fragment's recyleView and tv
 * fields; unbind nulls both before dropping target, so a repeat call throws.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class CoursesPageFragment2Binder<T extends CoursesPageFragment2> implements Unbinder {
  protected T target;

  public CoursesPageFragment2Binder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    // Typed lookup: a view under this id that is not of the named text view class makes the finder
    // throw.
    target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;
    target.tv = null;

    this.target = null;
  }
}

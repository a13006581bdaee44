/*
 * Assigns the course list screen's RecyclerView and loading-animation layout to its activity's
 * fields and, on unbind, nulls both and forgets the activity, failing if called twice.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class CoursesSpecialListActivityUnbinder<T extends CoursesSpecialListActivity> implements Unbinder {
  protected T target;

  public CoursesSpecialListActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing or mistyped view throws here, ending construction with an IllegalStateException.
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;
    target.animationLoading = null;

    this.target = null;
  }
}

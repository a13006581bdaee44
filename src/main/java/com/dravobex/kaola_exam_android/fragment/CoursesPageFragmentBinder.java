/*
 * Binds the one list view of a course page fragment, typed as CompatibleRecyleView, and clears it
 * on unbind; a second unbind throws because target is already null.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CompatibleRecyleView;

public class CoursesPageFragmentBinder<T extends CoursesPageFragment> implements Unbinder {
  protected T target;

  public CoursesPageFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", CompatibleRecyleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;

    this.target = null;
  }
}

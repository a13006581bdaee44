/*
 * Binds a HotCourseFragment's two list views, one a plain RecyclerView and one a CustomRecyleView,
 * and an empty-content text view to the fragment's fields by resource id through Butter Knife's
 * Finder. No listeners are attached, so unbind only nulls those three fields and target.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;

public class HotCourseFragmentBinding<T extends HotCourseFragment> implements Unbinder {
  protected T target;

  /**
   * Finder throws if an id is absent from source or maps to a view of another class.
   */
  public HotCourseFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyleAD = finder.findRequiredViewAsType(source, R.id.recyleAD, "field 'recyleAD'", RecyclerView.class);
    target.recyleViewCourse = finder.findRequiredViewAsType(source, R.id.recyleViewCourse, "field 'recyleViewCourse'", CustomRecyleView.class);
    target.tvNoContent = finder.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleAD = null;
    target.recyleViewCourse = null;
    target.tvNoContent = null;

    this.target = null;
  }
}

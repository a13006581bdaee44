/*
 * Binds the tv_title text view under source as tvTitle on a
 * ShowGetCourseAdapter.ShowGetCourseViewHolder and clears it again on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ShowGetCourseViewHolderBinding<T extends ShowGetCourseAdapter.ShowGetCourseViewHolder> implements Unbinder {
  protected T target;

  public ShowGetCourseViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Since target is nulled at the end of unbind, this check makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}

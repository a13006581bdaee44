/*
 * Hooks the msg text view from source onto a SearchCourseResultAdapter.BottomViewHolder and lets
 * unbind release it.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class SearchCourseResultBottomViewHolderBinding<T extends SearchCourseResultAdapter.BottomViewHolder> implements Unbinder {
  protected T target;

  public SearchCourseResultBottomViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.msg = finder.findRequiredViewAsType(source, R.id.msg, "field 'msg'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; it leaves target null, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msg = null;

    this.target = null;
  }
}

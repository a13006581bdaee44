/*
 * Binds a course row's image view and its title, contents, play state and validity text views onto
 * the holder, and clears all five when unbind runs.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class MyCourseListHolderBinder<T extends MyCourseListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public MyCourseListHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // image is the only AppCompatImageView here; the other four must be AppCompatTextViews, and a
    // mismatch fails at this point.
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.containContent = finder.findRequiredViewAsType(source, R.id.containContent, "field 'containContent'", AppCompatTextView.class);
    target.playState = finder.findRequiredViewAsType(source, R.id.playState, "field 'playState'", AppCompatTextView.class);
    target.termOfValidity = finder.findRequiredViewAsType(source, R.id.termOfValidity, "field 'termOfValidity'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Reading target into a local first lets the method check it once, then clear both the holder
    // fields and the binder's own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.title = null;
    target.containContent = null;
    target.playState = null;
    target.termOfValidity = null;

    this.target = null;
  }
}

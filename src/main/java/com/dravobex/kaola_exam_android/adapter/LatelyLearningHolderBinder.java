/*
 * Binds the sign, title, time and category name text views of a regular lately-learning row onto
 * its holder; the bottom row uses LatelyLearningBottomHolderBinder instead.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class LatelyLearningHolderBinder<T extends LatelyLearningAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public LatelyLearningHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // All four views are required text views. The first missing one stops the constructor and
    // leaves the holder partly bound.
    target.sign = finder.findRequiredViewAsType(source, R.id.sign, "field 'sign'", AppCompatTextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.categoryName = finder.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sign = null;
    target.title = null;
    target.time = null;
    target.categoryName = null;

    this.target = null;
  }
}

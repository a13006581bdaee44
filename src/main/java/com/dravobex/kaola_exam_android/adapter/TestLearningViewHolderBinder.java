/*
 * Binds the six text views of a TestLearningAdapter.MyViewHolder row from a view source, each by
 * its id and as an AppCompatTextView. unbind sets them all back to null, so the holder no longer
 * references the layout.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class TestLearningViewHolderBinder<T extends TestLearningAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public TestLearningViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in order, and the first missing view stops the bind, leaving the remaining
    // fields unset.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", AppCompatTextView.class);
    target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", AppCompatTextView.class);
    target.useTime = finder.findRequiredViewAsType(source, R.id.useTime, "field 'useTime'", AppCompatTextView.class);
    target.redo = finder.findRequiredViewAsType(source, R.id.redo, "field 'redo'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    // Reading the field into a local first lets the null check and the clearing act on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.time = null;
    target.score = null;
    target.number = null;
    target.useTime = null;
    target.redo = null;

    this.target = null;
  }
}

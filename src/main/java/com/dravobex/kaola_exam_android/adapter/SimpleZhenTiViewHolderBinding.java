/*
 * Binds the title, score, number and time text views under source to a
 * SimpleZhenTiAdapter.SimpleViewHolder, and unbind clears all four fields and the holder
 * reference.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class SimpleZhenTiViewHolderBinding<T extends SimpleZhenTiAdapter.SimpleViewHolder> implements Unbinder {
  protected T target;

  public SimpleZhenTiViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All four lookups require an AppCompatTextView; a missing id or a different view class makes
    // construction fail before the later fields are set.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", AppCompatTextView.class);
    target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", AppCompatTextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.score = null;
    target.number = null;
    target.time = null;

    this.target = null;
  }
}

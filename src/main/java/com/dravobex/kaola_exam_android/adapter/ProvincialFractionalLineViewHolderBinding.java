/*
 * Looks up text, score and divider under source and stores them on a
 * ProvincialFractionalLineAdapter.ProvincialFractionalLineViewHolder; unbind nulls the three
 * fields and forgets the holder.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ProvincialFractionalLineViewHolderBinding<T extends ProvincialFractionalLineAdapter.ProvincialFractionalLineViewHolder> implements Unbinder {
  protected T target;

  public ProvincialFractionalLineViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", AppCompatTextView.class);
    // divider is taken as a plain View, so any view class with this id is accepted; the two text
    // views above must be AppCompatTextView.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.score = null;
    target.divider = null;

    this.target = null;
  }
}

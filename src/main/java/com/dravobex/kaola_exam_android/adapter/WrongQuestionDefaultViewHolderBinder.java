/*
 * Binds the time, count and title text views of a WrongQuestionMenuAdapter.DefaultViewHolder by id
 * from a source. unbind clears all three along with the binder's own target reference.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class WrongQuestionDefaultViewHolderBinder<T extends WrongQuestionMenuAdapter.DefaultViewHolder> implements Unbinder {
  protected T target;

  public WrongQuestionDefaultViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing or mistyped view fails the constructor at that lookup, so the later fields stay
    // unset.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvCount = null;
    target.tvTitle = null;

    this.target = null;
  }
}

/*
 * Binds the category, time, count and title text views of a
 * WrongQuestionMenuAdapter.LatelyDefaultViewHolder, the DefaultViewHolder set plus a category
 * view, and clears them on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class WrongQuestionLatelyDefaultViewHolderBinder<T extends WrongQuestionMenuAdapter.LatelyDefaultViewHolder> implements Unbinder {
  protected T target;

  public WrongQuestionLatelyDefaultViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // All four are required AppCompatTextView lookups, and the bind fails at the first view
    // missing from the source.
    target.tvCategory = finder.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", AppCompatTextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works once per binder; the null target seen by a second call raises
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCategory = null;
    target.tvTime = null;
    target.tvCount = null;
    target.tvTitle = null;

    this.target = null;
  }
}

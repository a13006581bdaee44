/*
 * Holds the msg text view of the bottom row in the lately-learning list on its holder until unbind
 * clears it.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class LatelyLearningBottomHolderBinder<T extends LatelyLearningAdapter.BottomViewHolder> implements Unbinder {
  protected T target;

  public LatelyLearningBottomHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // msg must exist in source as an AppCompatTextView, or construction fails.
    target.msg = finder.findRequiredViewAsType(source, R.id.msg, "field 'msg'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msg = null;

    this.target = null;
  }
}

/*
 * Attaches the single msg text view from source to a PractiseLearningAdapter.BottomViewHolder, and
 * detaches it on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class PractiseLearningBottomViewHolderBinding<T extends PractiseLearningAdapter.BottomViewHolder> implements Unbinder {
  protected T target;

  public PractiseLearningBottomViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.msg = finder.findRequiredViewAsType(source, R.id.msg, "field 'msg'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msg = null;

    this.target = null;
  }
}

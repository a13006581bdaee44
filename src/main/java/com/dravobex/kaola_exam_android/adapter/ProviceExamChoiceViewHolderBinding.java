/*
 * Connects the tvText text view found in source to a ProviceExamChoiceAdapter.MyViewHolder and
 * releases it on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ProviceExamChoiceViewHolderBinding<T extends ProviceExamChoiceAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public ProviceExamChoiceViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvText = finder.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText = null;

    this.target = null;
  }
}

/*
 * Binds the tvText view of a WrongQuestionSecondRecyleAdapter.WrongQuestionSecondRecyleViewHolder
 * from its source and releases it on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class WrongQuestionSecondViewHolderBinder<T extends WrongQuestionSecondRecyleAdapter.WrongQuestionSecondRecyleViewHolder> implements Unbinder {
  protected T target;

  public WrongQuestionSecondViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvText = finder.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of touching the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText = null;

    this.target = null;
  }
}

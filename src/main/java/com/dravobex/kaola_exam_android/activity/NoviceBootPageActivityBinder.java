/*
 * Binds NoviceBootPageActivity's tvText and line1 views from a source through a ButterKnife
 * Finder, with no click handling; unbind nulls both fields and the target, and throws
 * IllegalStateException if it is called again.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class NoviceBootPageActivityBinder<T extends com.dravobex.kaola_exam_android.activity.NoviceBootPageActivity> implements Unbinder {
  protected T target;

  public NoviceBootPageActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Throws IllegalStateException naming the field if tvText is absent from source or is not an
    // AppCompatTextView.
    target.tvText = finder.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", AppCompatTextView.class);
    target.line1 = finder.findRequiredViewAsType(source, R.id.line1, "field 'line1'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText = null;
    target.line1 = null;

    this.target = null;
  }
}

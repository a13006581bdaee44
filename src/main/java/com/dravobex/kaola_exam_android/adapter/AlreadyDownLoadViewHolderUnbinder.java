/*
 * Fills the two title text views of an AlreadyDownLoadAdapter.MyViewHolder by resource id through
 * the Finder as soon as the binder is constructed. unbind later nulls both fields and drops the
 * held target.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class AlreadyDownLoadViewHolderUnbinder<T extends AlreadyDownLoadAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public AlreadyDownLoadViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvVideoTitle = finder.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvVideoTitle = null;

    this.target = null;
  }
}

/*
 * Looks up the tvName, tvNumber and ivOpen views inside source by resource id and stores them on a
 * MyWrongExpandableListViewAdapter.GroupViewHolder; unbind later drops those references and the
 * holder itself.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class GroupViewHolderBinding<T extends MyWrongExpandableListViewAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  public GroupViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", AppCompatTextView.class);
    target.ivOpen = finder.findRequiredViewAsType(source, R.id.ivOpen, "field 'ivOpen'", AppCompatImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice is rejected: the first call nulls target, so a second call throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvNumber = null;
    target.ivOpen = null;

    this.target = null;
  }
}

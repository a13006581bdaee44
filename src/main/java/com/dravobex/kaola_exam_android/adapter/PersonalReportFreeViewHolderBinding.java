/*
 * Binds a PersonalReportFreeAdapter.MyViewHolder to three views found in source: the
 * CircleImageView iv and the name and text text views. The binding keeps the holder until unbind
 * clears each view field and then its own reference.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;

public class PersonalReportFreeViewHolderBinding<T extends PersonalReportFreeAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public PersonalReportFreeViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails instead of returning null when the id is absent or the view is
    // not of the stated class.
    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.name = null;
    target.text = null;

    this.target = null;
  }
}

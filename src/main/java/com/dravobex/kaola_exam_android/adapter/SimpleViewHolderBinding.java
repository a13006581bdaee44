/*
 * Connects the name text view under source to a SimpleAdapter.SimpleViewHolder, and unbind
 * disconnects it.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class SimpleViewHolderBinding<T extends SimpleAdapter.SimpleViewHolder> implements Unbinder {
  protected T target;

  public SimpleViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means the binding was already released; calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;

    this.target = null;
  }
}

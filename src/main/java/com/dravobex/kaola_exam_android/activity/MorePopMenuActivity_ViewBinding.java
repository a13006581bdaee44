/*
 * Assigns the share and collect image views of MorePopMenuActivity to its fields, checking each is
 * an AppCompatImageView. unbind nulls both fields and the target, and throws if called twice.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class MorePopMenuActivity_ViewBinding<T extends MorePopMenuActivity> implements Unbinder {
  protected T target;

  public MorePopMenuActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.share = finder.findRequiredViewAsType(source, R.id.share, "field 'share'", AppCompatImageView.class);
    target.collect = finder.findRequiredViewAsType(source, R.id.collect, "field 'collect'", AppCompatImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.share = null;
    target.collect = null;

    this.target = null;
  }
}

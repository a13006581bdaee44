/*
 * Binds the single collect image view from source into a MorePopMenuActivity, and unbind nulls it
 * and clears target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class MorePopMenuBinding<T extends MorePopMenuActivity> implements Unbinder {
  protected T target;

  public MorePopMenuBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.collect = finder.findRequiredViewAsType(source, R.id.collect, "field 'collect'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collect = null;

    this.target = null;
  }
}

/*
 * Stores the LinearLayout with id root_layout into a HandOutActivity's rootLayout field and sets
 * no listeners. unbind() clears that field and the target, so a second unbind() throws
 * IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class HandOutBinding<T extends HandOutActivity> implements Unbinder {
  protected T target;

  public HandOutBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;

    this.target = null;
  }
}

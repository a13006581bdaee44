/*
 * Binds the test activity's single LinearLayout field from source by id and clears it on unbind,
 * which throws if called a second time.
 */
package com.dravobex.kaola_exam_android.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class Test1ActivityUnbinder<T extends Test1Activity> implements Unbinder {
  protected T target;

  public Test1ActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view that is not a LinearLayout makes this lookup throw.
    target.test = finder.findRequiredViewAsType(source, R.id.test, "field 'test'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.test = null;

    this.target = null;
  }
}

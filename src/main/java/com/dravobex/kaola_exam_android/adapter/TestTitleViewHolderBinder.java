/*
 * Binds the single tv text view of a TestTitleAdapter.ViewHolder by id and clears it on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class TestTitleViewHolderBinder<T extends TestTitleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TestTitleViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws when called after an earlier unbind, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;

    this.target = null;
  }
}

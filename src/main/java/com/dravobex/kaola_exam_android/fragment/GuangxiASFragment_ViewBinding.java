/*
 * Binds the readyGo button of a GuangxiASFragment layout into the fragment's field and clears it
 * in unbind. No click handler is attached, and a second unbind throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class GuangxiASFragment_ViewBinding<T extends GuangxiASFragment> implements Unbinder {
  protected T target;

  public GuangxiASFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.readyGo = finder.findRequiredViewAsType(source, R.id.readyGo, "field 'readyGo'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.readyGo = null;

    this.target = null;
  }
}

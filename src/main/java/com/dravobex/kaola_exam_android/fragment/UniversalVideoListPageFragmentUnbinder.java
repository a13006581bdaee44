/*
 * Binds the fragment's single RecyclerView field and clears it on unbind. With no click bindings
 * it keeps no view references of its own, and a second unbind throws because target is already
 * null.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class UniversalVideoListPageFragmentUnbinder<T extends UniversalVideoListPageFragment> implements Unbinder {
  protected T target;

  /**
   * target is not final here because no listener captures it.
   */
  public UniversalVideoListPageFragmentUnbinder(T target, Finder finder,
      Object source) {
    this.target = target;

    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;

    this.target = null;
  }
}

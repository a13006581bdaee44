/*
 * Binds the single guide image of an OpenScreenGuideFragment through ButterKnife and clears it
 * again in unbind, which throws if called twice.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * Binds the guide image of an OpenScreenGuideFragment.
 */
public class OpenScreenGuideFragment_ViewBinding<T extends OpenScreenGuideFragment> implements Unbinder {
  protected T target;

  public OpenScreenGuideFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout has no image id or that view is not an AppCompatImageView.
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;

    this.target = null;
  }
}

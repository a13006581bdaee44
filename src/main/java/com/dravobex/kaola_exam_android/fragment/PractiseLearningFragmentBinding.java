/*
 * Binds a PractiseLearningFragment to its layout: the list and empty-state views go into the
 * target's fields, and the starDoing view gets a debouncing listener that calls the target's
 * Onclick. unbind clears all of this and throws if called again.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class PractiseLearningFragmentBinding<T extends PractiseLearningFragment> implements Unbinder {
  protected T target;

  private View starDoingView;

  public PractiseLearningFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    // starDoing has no target field, so starDoingView is its only reference, kept so unbind can
    // detach the listener.
    view = finder.findRequiredView(source, R.id.starDoing, "method 'Onclick'");
    starDoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyleView = null;
    target.noContentLayout = null;

    starDoingView.setOnClickListener(null);
    starDoingView = null;

    this.target = null;
  }
}

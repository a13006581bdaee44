/*
 * Binds TestLearningFragment's RecyclerView, its empty-state layout and text1, and sends clicks on
 * starDoing to the fragment's Onclick. unbind clears the three fields, removes the listener and
 * clears target, so a repeat call throws.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class TestLearningFragmentUnbinder<T extends TestLearningFragment> implements Unbinder {
  protected T target;

  /**
   * starDoing has no field on the fragment, so this reference exists only for unbind to remove its
   * listener.
   */
  private View starDoingView;

  public TestLearningFragmentUnbinder(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.text1 = finder.findRequiredViewAsType(source, R.id.text1, "field 'text1'", AppCompatTextView.class);
    // Looked up untyped because only its click is bound.
    view = finder.findRequiredView(source, R.id.starDoing, "method 'Onclick'");
    starDoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;
    target.noContentLayout = null;
    target.text1 = null;

    // Without this, the captured fragment would still receive clicks after unbind.
    starDoingView.setOnClickListener(null);
    starDoingView = null;

    this.target = null;
  }
}

/*
 * Binds TestGuoKaoFragment's RecyclerView, its empty-state layout and text, and btnChoice, which
 * is both a field and the click source for the fragment's Onclick. unbind reverses this and clears
 * target, so it can run only once.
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

public class TestGuoKaoFragmentUnbinder<T extends TestGuoKaoFragment> implements Unbinder {
  protected T target;

  /**
   * Untyped reference to btnChoice, kept to detach its listener.
   */
  private View btnChoiceView;

  public TestGuoKaoFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recZhenTi = finder.findRequiredViewAsType(source, R.id.recZhenTi, "field 'recZhenTi'", RecyclerView.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.noContentText = finder.findRequiredViewAsType(source, R.id.noContentText, "field 'noContentText'", AppCompatTextView.class);
    // One lookup serves both the field, through castView, and the listener.
    view = finder.findRequiredView(source, R.id.btnChoice, "field 'btnChoice' and method 'Onclick'");
    target.btnChoice = finder.castView(view, R.id.btnChoice, "field 'btnChoice'", AppCompatTextView.class);
    btnChoiceView = view;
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

    target.recZhenTi = null;
    target.noContentLayout = null;
    target.noContentText = null;
    target.btnChoice = null;

    // The listener is detached before the field is nulled, so it no longer reaches the fragment.
    btnChoiceView.setOnClickListener(null);
    btnChoiceView = null;

    this.target = null;
  }
}

/*
 * Wires a LatelyLearningFragment to its layout through ButterKnife. The constructor looks up two
 * views into the fragment's fields and routes taps on starDoing to target.Onclick. unbind undoes
 * both, and the binding cannot be used again after that.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * Binds a LatelyLearningFragment's views; starDoing forwards its clicks to target.Onclick.
 */
public class LatelyLearningFragment_ViewBinding<T extends LatelyLearningFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener, because starDoing is not stored on the
   * fragment.
   */
  private View viewStarDoing;

  public LatelyLearningFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.starDoing, "method 'Onclick'");
    viewStarDoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends up here, because target is set to null only as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noContentLayout = null;
    target.recyleView = null;

    viewStarDoing.setOnClickListener(null);
    viewStarDoing = null;

    this.target = null;
  }
}

/*
 * Binds OpenScreenGuideActivity's ViewPager, number image and gonow button from a source through a
 * ButterKnife Finder. Clicks on gonow go through a debounced listener to the activity's OnClick.
 * unbind clears the three fields, detaches that listener and then drops the target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class OpenScreenGuideActivityBinder<T extends com.dravobex.kaola_exam_android.activity.OpenScreenGuideActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can still remove the listener after target.gonow has been nulled.
   */
  private View gonowView;

  public OpenScreenGuideActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", AppCompatImageView.class);
    view = finder.findRequiredView(source, R.id.gonow, "field 'gonow' and method 'OnClick'");
    target.gonow = finder.castView(view, R.id.gonow, "field 'gonow'", AppCompatButton.class);
    gonowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.number = null;
    target.gonow = null;

    // Needed because the listener captures the constructor's final target; if it were left
    // attached, the button would keep the activity reachable.
    gonowView.setOnClickListener(null);
    gonowView = null;

    this.target = null;
  }
}

/*
 * Binds TestMapFragment's RegionDetectSurfaceView, its empty-state layout and the reset image,
 * whose clicks go to the fragment's OnClick. unbind nulls the fields, detaches the listener and
 * clears target, so it runs only once.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.mapTools.widget.RegionDetectSurfaceView;

public class TestMapFragmentUnbinder<T extends TestMapFragment> implements Unbinder {
  protected T target;

  private View resetView;

  public TestMapFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The layout's rdv_detect view must be a RegionDetectSurfaceView or a subclass, or the Finder
    // throws.
    target.rdvDetect = finder.findRequiredViewAsType(source, R.id.rdv_detect, "field 'rdvDetect'", RegionDetectSurfaceView.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    // Found once untyped, then cast to an image view for the field, and the untyped reference is
    // kept for unbinding.
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'OnClick'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'", AppCompatImageView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rdvDetect = null;
    target.noContentLayout = null;
    target.reset = null;

    // Detaching the listener stops clicks from reaching the captured fragment.
    resetView.setOnClickListener(null);
    resetView = null;

    this.target = null;
  }
}

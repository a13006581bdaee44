/*
 * Binds a VideoListActivity's recycler view, title views and back control, and routes clicks on
 * the back control through a debounced listener to target.OnClick(View). The binding keeps the
 * back view itself so that unbind() can detach that listener after clearing the activity's five
 * fields. target is nulled last, so calling unbind() twice throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.aliyunview.custom.CustomVideoRecyclerView;

public class VideoListUnbinder<T extends VideoListActivity> implements Unbinder {
  protected T target;

  /**
   * Same instance as target.back, kept so the listener can still be removed after that field has
   * been cleared.
   */
  private View backView;

  public VideoListUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // recyclerView must be the custom video recycler view class, not a plain RecyclerView, or the
    // typed lookup throws.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomVideoRecyclerView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.titleLayout = finder.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.realteLayout = finder.findRequiredViewAsType(source, R.id.realteLayout, "field 'realteLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.back = null;
    target.tvTitle = null;
    target.titleLayout = null;
    target.realteLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

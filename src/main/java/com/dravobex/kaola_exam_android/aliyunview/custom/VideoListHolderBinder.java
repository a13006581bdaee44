/*
 * Binds the title, price, sign and studied-count text views, a plain view, a title layout and a
 * CustomCourseVideoView2 player into a VideoListHolder by resource id through a butterknife
 * Finder. unbind nulls those seven fields and the stored target, and a second unbind throws.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class VideoListHolderBinder<T extends VideoListHolder> implements Unbinder {
  protected T target;

  public VideoListHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // This holder's aliView is a CustomCourseVideoView2, unlike the CustomCourseVideoView used by
    // the other two binders.
    target.aliView = finder.findRequiredViewAsType(source, R.id.aliView, "field 'aliView'", CustomCourseVideoView2.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
    target.tvAlreadyStudied = finder.findRequiredViewAsType(source, R.id.tvAlreadyStudied, "field 'tvAlreadyStudied'", AppCompatTextView.class);
    // Untyped lookup, so any view class is accepted for this field; it still fails if the id is
    // missing.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSign = finder.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", AppCompatTextView.class);
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The guard ensures the fields are cleared only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aliView = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvAlreadyStudied = null;
    target.view = null;
    target.tvSign = null;
    target.layoutTitle = null;

    // Nulled last so any later call fails at the guard above.
    this.target = null;
  }
}

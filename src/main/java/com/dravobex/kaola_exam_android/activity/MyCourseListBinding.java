/*
 * Binds a MyCourseListActivity's title bar, pager, loading view and three tab-like text views, and
 * releases them in unbind. tvCourse, tvVideo and tvAlreadyDownLoad each get a debounced listener
 * calling target.OnClick(View), a method named with a capital O, so the listener code must match
 * that exact name. Those three views are also kept privately so unbind can detach their listeners
 * after nulling the target's fields.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class MyCourseListBinding<T extends MyCourseListActivity> implements Unbinder {
  protected T target;

  /**
   * One private reference for each of the three clickable views; unbind uses them to clear the
   * listeners.
   */
  private View courseView;

  private View videoView;

  private View alreadyDownloadView;

  public MyCourseListBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    // The description names method 'OnClick', matching the capitalised handler that the listener
    // below calls.
    view = finder.findRequiredView(source, R.id.tvCourse, "field 'tvCourse' and method 'OnClick'");
    target.tvCourse = finder.castView(view, R.id.tvCourse, "field 'tvCourse'", AppCompatTextView.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvVideo, "field 'tvVideo' and method 'OnClick'");
    target.tvVideo = finder.castView(view, R.id.tvVideo, "field 'tvVideo'", AppCompatTextView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // This field is bound as an untyped View, so no cast or type check is made on it.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tvAlreadyDownLoad, "field 'tvAlreadyDownLoad' and method 'OnClick'");
    target.tvAlreadyDownLoad = finder.castView(view, R.id.tvAlreadyDownLoad, "field 'tvAlreadyDownLoad'", AppCompatTextView.class);
    alreadyDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Nulls the seven target fields, removes the three listeners, then clears target; a repeat call
   * throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.animationLoading = null;
    target.tvCourse = null;
    target.tvVideo = null;
    target.viewpager = null;
    target.view = null;
    target.layoutTitle = null;
    target.tvAlreadyDownLoad = null;

    // Each listener captures target, so each is removed here before its view reference is dropped.
    courseView.setOnClickListener(null);
    courseView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    alreadyDownloadView.setOnClickListener(null);
    alreadyDownloadView = null;

    this.target = null;
  }
}

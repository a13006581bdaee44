/*
 * Binds MiniCoursesVideoListActivity's banner, title bar, tab scroll view, pager and app bar to
 * its fields. Taps on the back image go to the activity's Onclick. The back view is found once,
 * cast for its field and reused as backView for the listener. unbind nulls the eight fields,
 * detaches the listener and clears target. Calling it again throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.banner.Banner;

public class MiniCoursesVideoListActivityUnbinder<T extends MiniCoursesVideoListActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MiniCoursesVideoListActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses of the view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'Onclick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
    backView=view;
    // The listener is debounced, so rapid repeat taps on back do not each call Onclick.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.Onclick(view);
      }
    });
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", LinearLayout.class);
    // line stays a plain View; no cast is applied to it.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.back = null;
    target.layoutTitle = null;
    target.line = null;
    target.scrollView = null;
    target.animationLoading = null;
    target.viewpager = null;
    target.appbar = null;

    // This must run before backView is nulled, or the view would keep a listener that still calls
    // target.
    backView.setOnClickListener(null);
    backView=null;
    this.target = null;
  }
}

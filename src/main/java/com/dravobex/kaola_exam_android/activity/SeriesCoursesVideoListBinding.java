/*
 * Connects a SeriesCoursesVideoListActivity to its layout by storing the banner, title row, scroll
 * strip, loading panel, pager and app bar in the activity's fields. The back image gets a click
 * handler that forwards to the activity's Onclick. unbind nulls the fields, removes that listener
 * and then drops the target, so a second call throws.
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

public class SeriesCoursesVideoListBinding<T extends SeriesCoursesVideoListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.back because unbind nulls that field before it removes the click
   * listener.
   */
  private View backButtonView;

  public SeriesCoursesVideoListBinding(final T target, Finder finder, Object object) {
    this.target = target;

    target.banner = finder.findRequiredViewAsType(object, R.id.banner, "field 'banner'", Banner.class);
    View view;
    // The description names both the field and the handler, so the failure message for a missing
    // view points at both.
    view = finder.findRequiredView(object, R.id.back, "field 'back' and method 'Onclick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
    backButtonView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it. The debouncing base drops clicks that arrive before the re-enable it
    // posts has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    target.layoutTitle = finder.findRequiredViewAsType(object, R.id.layoutTitle, "field 'layoutTitle'", LinearLayout.class);
    target.line = finder.findRequiredView(object, R.id.line, "field 'line'");
    target.scrollView = finder.findRequiredViewAsType(object, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.animationLoading = finder.findRequiredViewAsType(object, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.viewpager = finder.findRequiredViewAsType(object, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.appbar = finder.findRequiredViewAsType(object, R.id.appbar, "field 'appbar'", AppBarLayout.class);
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

    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}

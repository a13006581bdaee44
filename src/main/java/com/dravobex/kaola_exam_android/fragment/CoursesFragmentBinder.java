/*
 * Binds the course fragment's banner, divider, pager, loading and error layouts, title bar,
 * horizontal scroll view and the layout inside it to the fragment's fields. It sets no click
 * listeners, so unbind only has to null the nine fields and then its own target; a second unbind
 * throws.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.banner.Banner;

public class CoursesFragmentBinder<T extends CoursesFragment> implements Unbinder {
  protected T target;

  public CoursesFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Fetched with findRequiredView and no type, so the field receives a plain View.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.loadingErrorLayout = finder.findRequiredViewAsType(source, R.id.loading_error_layout, "field 'loadingErrorLayout'", LinearLayout.class);
    target.noNetLoadingLayout = finder.findRequiredViewAsType(source, R.id.no_net_loading_layout, "field 'noNetLoadingLayout'", LinearLayout.class);
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    // The id ll_scroll_root and the field llScrollRoot are spelled differently, so both must be
    // kept in step when either is renamed.
    target.llScrollRoot = finder.findRequiredViewAsType(source, R.id.ll_scroll_root, "field 'llScrollRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.line = null;
    target.viewpager = null;
    target.animationLoading = null;
    target.loadingErrorLayout = null;
    target.noNetLoadingLayout = null;
    target.layoutTitle = null;
    target.scrollView = null;
    target.llScrollRoot = null;

    // Nulling target last is what makes the guard above fire on a repeat call.
    this.target = null;
  }
}

/*
 * Binds the course browsing fragment's pager, title bar, loading and error layouts, label,
 * horizontal scroll view and a plain view, and routes taps on three views to the fragment's
 * Onclick. The clickable views are kept in private fields because two of them have no field in the
 * fragment, yet unbind must still detach their listeners. Unbind clears the fragment's fields
 * first, then removes each listener and drops the stored views, and finally nulls target.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class CoursesFragment2Binder<T extends CoursesFragment2> implements Unbinder {
  protected T target;

  /**
   * Views held only so unbind can remove their click listeners; set in the constructor and nulled
   * in unbind.
   */
  private View tvCategorySelectView;

  private View ivMyCoursesView;

  private View ivSearchView;

  public CoursesFragment2Binder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", LinearLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.loadingErrorLayout = finder.findRequiredViewAsType(source, R.id.loading_error_layout, "field 'loadingErrorLayout'", LinearLayout.class);
    target.noNetLoadingLayout = finder.findRequiredViewAsType(source, R.id.no_net_loading_layout, "field 'noNetLoadingLayout'", LinearLayout.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // Looked up as a plain view first so the same instance can serve as the fragment field, the
    // stored view and the listener host.
    view = finder.findRequiredView(source, R.id.tvCategorySelect, "field 'tvCategorySelect' and method 'Onclick'");
    target.tvCategorySelect = finder.castView(view, R.id.tvCategorySelect, "field 'tvCategorySelect'", AppCompatTextView.class);
    tvCategorySelectView = view;
    // The debouncing listener lets a burst of quick taps reach Onclick once; all three views share
    // this handler, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // Only the listener is bound here; the fragment keeps no field for this view.
    view = finder.findRequiredView(source, R.id.ivMyCourses, "method 'Onclick'");
    ivMyCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSearch, "method 'Onclick'");
    ivSearchView = view;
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

    target.viewpager = null;
    target.layoutTitle = null;
    target.animationLoading = null;
    target.loadingErrorLayout = null;
    target.noNetLoadingLayout = null;
    target.text = null;
    target.scrollView = null;
    target.view = null;
    target.tvCategorySelect = null;

    // Each listener captures target, so they are removed explicitly; otherwise the views would
    // still refer to the fragment after unbind.
    tvCategorySelectView.setOnClickListener(null);
    tvCategorySelectView = null;
    ivMyCoursesView.setOnClickListener(null);
    ivMyCoursesView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    this.target = null;
  }
}

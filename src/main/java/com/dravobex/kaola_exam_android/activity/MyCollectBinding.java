/*
 * Binds a MyCollectActivity's swipe list, refresh layout, content and empty-state layouts, and
 * loading view, all found in source by id. No listeners are attached here, so unbind only nulls
 * the five target fields and then target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.swipelistview.adapter.SwipeMenuRecyclerView;

public class MyCollectBinding<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  public MyCollectBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The layout id recycler_view must hold the project's SwipeMenuRecyclerView class itself, or
    // the cast throws; a plain RecyclerView there would fail.
    target.mSwipeMenuRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    // The refresh layout is bound only; its refresh listener and behaviour are not set up in this
    // class.
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", CoordinatorLayout.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  /**
   * Nulls the five fields in the order they were bound, then target; calling it again throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeMenuRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.contentLayout = null;
    target.noContentLayout = null;
    target.animationLoading = null;

    this.target = null;
  }
}

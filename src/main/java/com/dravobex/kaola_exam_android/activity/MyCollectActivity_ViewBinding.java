/*
 * Looks up the list, refresh layout, content, empty-state and loading views of MyCollectActivity,
 * type-checks each and assigns it to the activity's fields. No listeners are attached. unbind
 * nulls all five fields and the target, and throws if it is called again.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.swipelistview.adapter.SwipeMenuRecyclerView;

public class MyCollectActivity_ViewBinding<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  public MyCollectActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field names and the ids differ here (recycler_view and swipe_layout), so renaming either
    // side means changing this line. SwipeMenuRecyclerView is the project's own class from its
    // swipelistview.adapter package.
    target.mSwipeMenuRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", CoordinatorLayout.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override public void unbind() {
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

/*
 * Binds a wrong-question list screen: empty-data label, list, swipe-refresh wrapper, coordinator
 * content layout, a bottom view, error count and text labels, plus two clickable views that also
 * have fields. Both clicks go through debouncing listeners to the fragment's Onclick. The binder
 * keeps the clickable views itself so unbind can detach their listeners after clearing the
 * fragment's fields.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class WrongQuestionSecondFragmentBinder<T extends WrongQuestionSecondFragment> implements Unbinder {
  protected T target;

  /**
   * Stored so unbind can call setOnClickListener(null) on the same instance the constructor wired.
   */
  private View practiceErrorView;

  private View toDoView;

  public WrongQuestionSecondFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.nodata = finder.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", AppCompatTextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", CoordinatorLayout.class);
    target.viewBottom = finder.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    target.errorNum = finder.findRequiredViewAsType(source, R.id.errorNum, "field 'errorNum'", AppCompatTextView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.practiceError, "field 'practiceError' and method 'Onclick'");
    // castView checks the view already found against the text view class; the stored view and the
    // field hold one object.
    target.practiceError = finder.castView(view, R.id.practiceError, "field 'practiceError'", AppCompatTextView.class);
    practiceErrorView = view;
    // A quick repeat tap is dropped by the debouncing listener, so Onclick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toDo, "field 'toDo' and method 'Onclick'");
    target.toDo = finder.castView(view, R.id.toDo, "field 'toDo'", AppCompatButton.class);
    toDoView = view;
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

    target.nodata = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.contentLayout = null;
    target.viewBottom = null;
    target.errorNum = null;
    target.errorText = null;
    target.practiceError = null;
    target.toDo = null;

    // Listeners are removed after the fields are cleared; each captures target, so leaving them
    // would keep the fragment referenced from its views.
    practiceErrorView.setOnClickListener(null);
    practiceErrorView = null;
    toDoView.setOnClickListener(null);
    toDoView = null;

    this.target = null;
  }
}

/*
 * Binds MyFeedbackActivity's views from a source through a ButterKnife Finder: the constructor
 * looks up the RecyclerView field and sends clicks on the feeckBack view to target.onClick. unbind
 * reverses both steps, so it runs once, after the constructor, when the views are no longer
 * needed.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class MyFeedbackActivityBinder<T extends com.dravobex.kaola_exam_android.activity.MyFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener, because this binder assigns the view to no
   * activity field.
   */
  private View feeckBackView;

  public MyFeedbackActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.feeckBack, "method 'onClick'");
    feeckBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;

    feeckBackView.setOnClickListener(null);
    feeckBackView = null;

    this.target = null;
  }
}

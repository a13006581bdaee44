/*
 * Construction assigns the list, empty-text and loading views found in source straight to the
 * target's fields, and each lookup requires its view to exist. unbind nulls all three and releases
 * the target, so calling it twice throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * Binds the list, empty text and loading views of a LogisticsInformationActivity.
 */
public class LogisticsInformationActivityUnbinder<T extends LogisticsInformationActivity> implements Unbinder {
  protected T target;

  public LogisticsInformationActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.noContent = finder.findRequiredViewAsType(source, R.id.noContent, "field 'noContent'", AppCompatTextView.class);
    // animationLoading is bound as a LinearLayout, so the view with that id must be one.
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;
    target.noContent = null;
    target.animationLoading = null;

    this.target = null;
  }
}

/*
 * Finds seven views of a ProvincialFractionalLineActivity layout by id and stores them in its
 * fields. unbind nulls the fields and clears target, throwing if it is called again. No click
 * listeners are involved.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ProvincialFractionalLineActivityBinder<T extends ProvincialFractionalLineActivity> implements Unbinder {
  protected T target;

  /**
   * Any missing id or wrong view type throws at construction, naming the field in the message.
   */
  public ProvincialFractionalLineActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.notice = finder.findRequiredViewAsType(source, R.id.notice, "field 'notice'", AppCompatTextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    // view1 and view2 are bound untyped, so they are plain Views and no cast can fail.
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.downAnimation = finder.findRequiredViewAsType(source, R.id.downAnimation, "field 'downAnimation'", AppCompatImageView.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;
    target.notice = null;
    target.title = null;
    target.view1 = null;
    target.view2 = null;
    target.downAnimation = null;
    target.layout = null;

    // Set last so the null check catches repeat calls.
    this.target = null;
  }
}

/*
 * Finds six views in the ProvincialFractionalLineActivity layout and stores them in the activity's
 * fields. Four of them are type-checked and two are accepted as plain View. unbind nulls the six
 * fields and the target, and throws if it is called twice.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ProvincialFractionalLineActivity_ViewBinding<T extends ProvincialFractionalLineActivity> implements Unbinder {
  protected T target;

  public ProvincialFractionalLineActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.notice = finder.findRequiredViewAsType(source, R.id.notice, "field 'notice'", AppCompatTextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    // view1 and view2 go through findRequiredView with no type check, so any view class at those
    // ids is accepted. A missing id still throws.
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    // downAnimation must be an AppCompatImageView, or a subclass of it.
    target.downAnimation = finder.findRequiredViewAsType(source, R.id.downAnimation, "field 'downAnimation'", AppCompatImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;
    target.notice = null;
    target.title = null;
    target.view1 = null;
    target.view2 = null;
    target.downAnimation = null;

    this.target = null;
  }
}

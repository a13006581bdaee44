/*
 * Wires nine views of a MyExpandableListViewAdapter.ChildViewHolder by id through the Finder as
 * the binder is built: texts for name, time, schedule value and percent, plus several layouts and
 * plain views. unbind sets every one of those fields back to null and then drops the target, so a
 * second call finds nothing and throws.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ExpandableChildViewHolderUnbinder<T extends MyExpandableListViewAdapter.ChildViewHolder> implements Unbinder {
  protected T target;

  public ExpandableChildViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.classifyName = finder.findRequiredViewAsType(source, R.id.classifyName, "field 'classifyName'", AppCompatTextView.class);
    target.classifyTime = finder.findRequiredViewAsType(source, R.id.classifyTime, "field 'classifyTime'", AppCompatTextView.class);
    target.scheduleValue = finder.findRequiredViewAsType(source, R.id.scheduleValue, "field 'scheduleValue'", AppCompatTextView.class);
    target.percent = finder.findRequiredViewAsType(source, R.id.percent, "field 'percent'", AppCompatTextView.class);
    target.textLayout = finder.findRequiredViewAsType(source, R.id.textLayout, "field 'textLayout'", RelativeLayout.class);
    // These three use findRequiredView, so the fields receive an untyped View rather than a cast
    // subtype.
    target.lastLayout = finder.findRequiredView(source, R.id.lastLayout, "field 'lastLayout'");
    target.topView = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.backLayout = finder.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classifyName = null;
    target.classifyTime = null;
    target.scheduleValue = null;
    target.percent = null;
    target.textLayout = null;
    target.lastLayout = null;
    target.topView = null;
    target.view1 = null;
    target.backLayout = null;

    // Clearing the target last lets the null check above detect repeated unbind calls.
    this.target = null;
  }
}

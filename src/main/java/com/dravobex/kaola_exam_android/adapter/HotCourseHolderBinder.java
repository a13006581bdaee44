/*
 * Binds the seven views of a course row onto the holder and clears them on unbind: title, hours,
 * learn text, limited-time text, original and current price, and a label layout.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class HotCourseHolderBinder<T extends HotCourseAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public HotCourseHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvHours = finder.findRequiredViewAsType(source, R.id.tvHours, "field 'tvHours'", AppCompatTextView.class);
    target.tvLearn = finder.findRequiredViewAsType(source, R.id.tvLearn, "field 'tvLearn'", AppCompatTextView.class);
    target.tvLimitedTime = finder.findRequiredViewAsType(source, R.id.tvLimitedTime, "field 'tvLimitedTime'", AppCompatTextView.class);
    target.tvOriginalPrice = finder.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", AppCompatTextView.class);
    target.tvCurrentPrice = finder.findRequiredViewAsType(source, R.id.tvCurrentPrice, "field 'tvCurrentPrice'", AppCompatTextView.class);
    // layoutLable keeps the same spelling in both the id and the field name, and it is the only
    // view here expected to be a LinearLayout.
    target.layoutLable = finder.findRequiredViewAsType(source, R.id.layoutLable, "field 'layoutLable'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against reuse: after the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvHours = null;
    target.tvLearn = null;
    target.tvLimitedTime = null;
    target.tvOriginalPrice = null;
    target.tvCurrentPrice = null;
    target.layoutLable = null;

    this.target = null;
  }
}

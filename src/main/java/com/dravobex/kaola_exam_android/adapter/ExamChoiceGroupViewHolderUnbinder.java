/*
 * Populates four views of a MyExamChoiceExpandableListViewAdapter.GroupViewHolder by id lookups
 * through the Finder in the constructor: its name text, the ivOpen and gou images and a linear
 * layout. unbind reverses this by nulling each field and the held target, so it works only once
 * per instance.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ExamChoiceGroupViewHolderUnbinder<T extends MyExamChoiceExpandableListViewAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  public ExamChoiceGroupViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is a required one, so a layout that lacks any of these ids fails the whole
    // binding.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.ivOpen = finder.findRequiredViewAsType(source, R.id.ivOpen, "field 'ivOpen'", AppCompatImageView.class);
    target.gou = finder.findRequiredViewAsType(source, R.id.gou, "field 'gou'", AppCompatImageView.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivOpen = null;
    target.gou = null;
    target.layout = null;

    this.target = null;
  }
}

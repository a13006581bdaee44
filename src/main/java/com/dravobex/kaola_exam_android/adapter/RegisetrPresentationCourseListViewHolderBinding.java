/*
 * Binds the RoundImageView iv and the tv_title text view from source onto a
 * RegisetrPresentationCourseListAdapter.RegisetrPresentationCourseListViewHolder, and unbind
 * reverses it.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.RoundImageView;

public class RegisetrPresentationCourseListViewHolderBinding<T extends RegisetrPresentationCourseListAdapter.RegisetrPresentationCourseListViewHolder> implements Unbinder {
  protected T target;

  public RegisetrPresentationCourseListViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    // The layout id is tv_title while the holder field is tvTitle; the quoted string names the
    // field, so a failed lookup reports which field was missing.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.tvTitle = null;

    this.target = null;
  }
}

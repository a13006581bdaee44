/*
 * Binds the ivCourseImage, tvTitle, tvSign and containContent views found under source to a
 * SearchCourseResultAdapter.SearchCourseResultViewHolder, and nulls them on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class SearchCourseResultViewHolderBinding<T extends SearchCourseResultAdapter.SearchCourseResultViewHolder> implements Unbinder {
  protected T target;

  public SearchCourseResultViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The ids use underscores (iv_course_image, tv_title, tv_sign) while the fields are camelCase;
    // the quoted field names appear only in failure messages.
    target.ivCourseImage = finder.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", AppCompatImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    // tvSign is checked against AppCompatImageView, so the view with id tv_sign must be an image
    // view despite the tv prefix in its name.
    target.tvSign = finder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", AppCompatImageView.class);
    target.containContent = finder.findRequiredViewAsType(source, R.id.containContent, "field 'containContent'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCourseImage = null;
    target.tvTitle = null;
    target.tvSign = null;
    target.containContent = null;

    this.target = null;
  }
}

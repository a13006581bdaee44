/*
 * Fills the view fields of a GradeFormActivity list row holder from the row's view, and clears
 * them again on unbind. The constructor does all the binding, and unbind can run only once after
 * it.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * Binds the four views of one GradeFormActivity list row.
 */
public class ViewHolderUnbinder<T extends GradeFormActivity.DataAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row view, and the quoted text
    // names the field in that failure.
    target.imgLeft = finder.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", RelativeLayout.class);
    target.imgRight = finder.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", RelativeLayout.class);
    target.tvRank = finder.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", AppCompatTextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binder is unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.imgRight = null;
    target.tvRank = null;
    target.tvTitle = null;

    this.target = null;
  }
}

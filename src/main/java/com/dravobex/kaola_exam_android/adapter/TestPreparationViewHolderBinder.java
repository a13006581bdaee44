/*
 * Binds the views of a TestPreparationAdapter.TestPreparationViewHolder by id through a Butter
 * Knife Finder: two AppCompatImageViews, a CircleImageView, two LinearLayouts and an
 * AppCompatTextView. unbind clears every one of them. The constructor is the only place the fields
 * are set, so unbind is valid once per binder.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;

public class TestPreparationViewHolderBinder<T extends TestPreparationAdapter.TestPreparationViewHolder> implements Unbinder {
  protected T target;

  public TestPreparationViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each field is typed by the class given here, and a view of another class under that id fails
    // the bind.
    target.ivChair = finder.findRequiredViewAsType(source, R.id.ivChair, "field 'ivChair'", AppCompatImageView.class);
    target.ivAvadar = finder.findRequiredViewAsType(source, R.id.ivAvadar, "field 'ivAvadar'", CircleImageView.class);
    target.layoutTop = finder.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.hongQi = finder.findRequiredViewAsType(source, R.id.hongQi, "field 'hongQi'", AppCompatImageView.class);
    target.yizi = finder.findRequiredViewAsType(source, R.id.yizi, "field 'yizi'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivChair = null;
    target.ivAvadar = null;
    target.layoutTop = null;
    target.tvName = null;
    target.hongQi = null;
    target.yizi = null;

    this.target = null;
  }
}

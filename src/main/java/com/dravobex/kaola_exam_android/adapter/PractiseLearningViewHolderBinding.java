/*
 * Fills the days, title, categoryName, layout and view fields of a
 * PractiseLearningAdapter.MyViewHolder from views under source, and clears all five on unbind.
 * After unbind the binding holds no holder and cannot be reused.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class PractiseLearningViewHolderBinding<T extends PractiseLearningAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public PractiseLearningViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.days = finder.findRequiredViewAsType(source, R.id.days, "field 'days'", AppCompatTextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.categoryName = finder.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", AppCompatTextView.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // view is fetched as a plain View with no class check, unlike the other four, which must match
    // their stated classes.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.days = null;
    target.title = null;
    target.categoryName = null;
    target.layout = null;
    target.view = null;

    this.target = null;
  }
}

/*
 * Binds an ExpandableListView and a loading LinearLayout from the layout into an
 * ExaminationChoiceActivity, and nulls both and the activity reference on unbind.
 */
package com.dravobex.kaola_exam_android.activity;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ExaminationChoiceActivity_ViewBinding<T extends ExaminationChoiceActivity> implements Unbinder {
  protected T target;

  /**
   * Both views are required and cast to their field types, so a missing id or a different widget
   * fails construction.
   */
  public ExaminationChoiceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.expandListView = finder.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", ExpandableListView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind is called again after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandListView = null;
    target.animationLoading = null;

    this.target = null;
  }
}

/*
 * Binds the exam-choice screen's expandable list and loading layout to its activity and clears
 * both on unbind, which throws if run a second time.
 */
package com.dravobex.kaola_exam_android.activity;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ExaminationChoiceActivityUnbinder<T extends ExaminationChoiceActivity> implements Unbinder {
  protected T target;

  public ExaminationChoiceActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup checks the found view is an ExpandableListView and throws, naming field
    // 'expandListView', if it is absent or another type.
    target.expandListView = finder.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", ExpandableListView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandListView = null;
    target.animationLoading = null;

    this.target = null;
  }
}

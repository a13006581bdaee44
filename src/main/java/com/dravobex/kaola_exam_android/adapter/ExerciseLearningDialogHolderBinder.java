/*
 * Connects the title, checkpoint and time text views of one row layout to the fields of a dialog
 * list view holder, and clears those fields again on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ExerciseLearningDialogHolderBinder<T extends ExerciseLearningDialogAdapter.ExerciseLearningDialogViewHolder> implements Unbinder {
  protected T target;

  public ExerciseLearningDialogHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given type; the quoted
    // name appears in the error if the view is absent.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.checkPoint = finder.findRequiredViewAsType(source, R.id.checkPoint, "field 'checkPoint'", AppCompatTextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.checkPoint = null;
    target.time = null;

    this.target = null;
  }
}

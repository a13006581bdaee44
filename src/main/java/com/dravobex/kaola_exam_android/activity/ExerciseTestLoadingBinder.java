/*
 * Looks up the title and back-button views in source as soon as it is constructed, and stores them
 * on the target. unbind clears both fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * Binds the title and back button of an ExerciseTestLoadingActivity.
 */
public class ExerciseTestLoadingBinder<T extends ExerciseTestLoadingActivity> implements Unbinder {
  protected T target;

  public ExerciseTestLoadingBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    // The back button is bound as a text view, not an image.
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTitle = null;
    target.topBarBackButton = null;

    this.target = null;
  }
}

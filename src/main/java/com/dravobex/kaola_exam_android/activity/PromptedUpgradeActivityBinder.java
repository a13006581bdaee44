/*
 * Finds three views of a PromptedUpgradeActivity layout, tvGrade, recyleView and google, and
 * stores them in its fields. No click listeners are attached, so unbind only nulls the fields and
 * target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.MyNoSlidingScollRecyleView;
import com.dravobex.kaola_exam_android.snow.SnowView;

public class PromptedUpgradeActivityBinder<T extends PromptedUpgradeActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view has another type; google must be a
   * SnowView, recyleView a MyNoSlidingScollRecyleView.
   */
  public PromptedUpgradeActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", AppCompatTextView.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", MyNoSlidingScollRecyleView.class);
    target.google = finder.findRequiredViewAsType(source, R.id.google, "field 'google'", SnowView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGrade = null;
    target.recyleView = null;
    target.google = null;

    this.target = null;
  }
}

/*
 * Assigns three views of PromptedUpgradeActivity to its fields: a text view, the project's
 * MyNoSlidingScollRecyleView and its SnowView. unbind nulls them and the target, and throws on a
 * repeated call.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.MyNoSlidingScollRecyleView;
import com.dravobex.kaola_exam_android.snow.SnowView;

public class PromptedUpgradeActivity_ViewBinding<T extends PromptedUpgradeActivity> implements Unbinder {
  protected T target;

  public PromptedUpgradeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", AppCompatTextView.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", MyNoSlidingScollRecyleView.class);
    // The view at R.id.google must be the project's SnowView or a subclass of it, or this type
    // check throws.
    target.google = finder.findRequiredViewAsType(source, R.id.google, "field 'google'", SnowView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGrade = null;
    target.recyleView = null;
    target.google = null;

    this.target = null;
  }
}

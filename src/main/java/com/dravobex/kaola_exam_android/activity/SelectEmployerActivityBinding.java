/*
 * Binds a single wheel picker, the sure label, view1 and a title into a SelectEmployerActivity
 * without attaching any listener, not even to sure. Construction fails at the first missing or
 * mistyped view. unbind nulls all four fields and throws if it is called again.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.wheel.WheelView;

public class SelectEmployerActivityBinding<T extends SelectEmployerActivity> implements Unbinder {
  protected T target;

  public SelectEmployerActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.wheelText = finder.findRequiredViewAsType(source, R.id.wheelText, "field 'wheelText'", WheelView.class);
    target.sure = finder.findRequiredViewAsType(source, R.id.sure, "field 'sure'", AppCompatTextView.class);
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wheelText = null;
    target.sure = null;
    target.view1 = null;
    target.title = null;

    // Cleared last, so the check above rejects any later unbind.
    this.target = null;
  }
}

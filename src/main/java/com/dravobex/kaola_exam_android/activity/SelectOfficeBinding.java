/*
 * Binds the views of a SelectOfficeActivity layout to the activity's fields through ButterKnife
 * and releases them again. The constructor looks up each view by id in the source object through
 * the Finder and assigns it. unbind nulls the same fields and then drops the target, so it may run
 * only once for each binding.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.wheel.WheelView;

public class SelectOfficeBinding<T extends SelectOfficeActivity> implements Unbinder {
  protected T target;

  public SelectOfficeBinding(T target, Finder finder, Object object) {
    this.target = target;

    target.wheelText = finder.findRequiredViewAsType(object, R.id.wheelText, "field 'wheelText'", WheelView.class);
    target.sure = finder.findRequiredViewAsType(object, R.id.sure, "field 'sure'", AppCompatTextView.class);
    target.view1 = finder.findRequiredView(object, R.id.view1, "field 'view1'");
    target.title = finder.findRequiredViewAsType(object, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wheelText = null;
    target.sure = null;
    target.view1 = null;
    target.title = null;

    this.target = null;
  }
}

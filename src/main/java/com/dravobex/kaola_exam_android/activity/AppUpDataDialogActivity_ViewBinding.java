/*
 * Looks up eight views in an AppUpDataDialogActivity layout by id, casts each one to its field's
 * type and assigns it; unbind nulls them again. No click listeners are attached, so unbinding only
 * clears fields and the activity reference.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class AppUpDataDialogActivity_ViewBinding<T extends AppUpDataDialogActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class makes construction fail with
   * an error naming the field, so the layout and these field types must change together.
   */
  public AppUpDataDialogActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.xuefenText = finder.findRequiredViewAsType(source, R.id.xuefenText, "field 'xuefenText'", AppCompatTextView.class);
    target.goldenLayout = finder.findRequiredViewAsType(source, R.id.goldenLayout, "field 'goldenLayout'", LinearLayout.class);
    target.appGradle = finder.findRequiredViewAsType(source, R.id.app_gradle, "field 'appGradle'", AppCompatTextView.class);
    target.describe = finder.findRequiredViewAsType(source, R.id.describe, "field 'describe'", AppCompatTextView.class);
    target.updateBtn = finder.findRequiredViewAsType(source, R.id.update_btn, "field 'updateBtn'", AppCompatTextView.class);
    target.percent = finder.findRequiredViewAsType(source, R.id.percent, "field 'percent'", AppCompatTextView.class);
    target.close = finder.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.dialogLayout = finder.findRequiredViewAsType(source, R.id.dialogLayout, "field 'dialogLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind runs a second time, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xuefenText = null;
    target.goldenLayout = null;
    target.appGradle = null;
    target.describe = null;
    target.updateBtn = null;
    target.percent = null;
    target.close = null;
    target.dialogLayout = null;

    // Releasing the activity here is what makes the guard above trip on a later call.
    this.target = null;
  }
}

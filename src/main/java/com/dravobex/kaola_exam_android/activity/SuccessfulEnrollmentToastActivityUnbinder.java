/*
 * Binds seven views of an enrollment notice activity, image views, text views and one linear
 * layout, from source into the target's fields, with no click handling. unbind nulls all seven and
 * then the held target, so it can run only once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class SuccessfulEnrollmentToastActivityUnbinder<T extends SuccessfulEnrollmentToastActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is absent or the view is not of the given class, so all seven ids
   * must exist in source's layout for the unbinder to be built.
   */
  public SuccessfulEnrollmentToastActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.kaola = finder.findRequiredViewAsType(source, R.id.kaola, "field 'kaola'", AppCompatImageView.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.groupNo = finder.findRequiredViewAsType(source, R.id.groupNo, "field 'groupNo'", AppCompatTextView.class);
    target.copy = finder.findRequiredViewAsType(source, R.id.copy, "field 'copy'", AppCompatTextView.class);
    target.QRCode = finder.findRequiredViewAsType(source, R.id.QRCode, "field 'QRCode'", AppCompatImageView.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.textInfo = finder.findRequiredViewAsType(source, R.id.textInfo, "field 'textInfo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.kaola = null;
    target.text = null;
    target.groupNo = null;
    target.copy = null;
    target.QRCode = null;
    target.layout = null;
    target.textInfo = null;

    // Clearing target last marks the bindings as gone; the check above then rejects any second
    // unbind.
    this.target = null;
  }
}

/*
 * Assigns four text views from the MockStartNoSignUpActivity layout to the activity's fields,
 * checking that each is an AppCompatTextView. unbind nulls those four fields and the target.
 * Calling unbind a second time throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class MockStartNoSignUpActivity_ViewBinding<T extends MockStartNoSignUpActivity> implements Unbinder {
  protected T target;

  public MockStartNoSignUpActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A lookup throws IllegalStateException if its id is missing or the view is not an
    // AppCompatTextView.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.testTime = finder.findRequiredViewAsType(source, R.id.testTime, "field 'testTime'", AppCompatTextView.class);
    target.tvExamsCount = finder.findRequiredViewAsType(source, R.id.tvExamsCount, "field 'tvExamsCount'", AppCompatTextView.class);
    target.notice = finder.findRequiredViewAsType(source, R.id.notice, "field 'notice'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.testTime = null;
    target.tvExamsCount = null;
    target.notice = null;

    this.target = null;
  }
}

/*
 * Binds four text views, found in source by id, into a MockStartNoSignUpActivity, and unbind nulls
 * them again. No listeners are attached, so the binding keeps no view references of its own.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class MockStartNoSignUpBinding<T extends MockStartNoSignUpActivity> implements Unbinder {
  protected T target;

  /**
   * target is not declared final because no anonymous listener here needs to capture it.
   */
  public MockStartNoSignUpBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.testTime = finder.findRequiredViewAsType(source, R.id.testTime, "field 'testTime'", AppCompatTextView.class);
    target.tvExamsCount = finder.findRequiredViewAsType(source, R.id.tvExamsCount, "field 'tvExamsCount'", AppCompatTextView.class);
    target.notice = finder.findRequiredViewAsType(source, R.id.notice, "field 'notice'", AppCompatTextView.class);
  }

  /**
   * Only the target fields need clearing, since no listeners were attached; a second call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.testTime = null;
    target.tvExamsCount = null;
    target.notice = null;

    this.target = null;
  }
}

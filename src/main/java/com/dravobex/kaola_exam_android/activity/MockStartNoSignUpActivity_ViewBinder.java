/*
 * ButterKnife view binder for MockStartNoSignUpActivity: bind delegates to createBinding, which
 * builds a MockStartNoSignUpBinding for the given target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MockStartNoSignUpActivity_ViewBinder implements ViewBinder<MockStartNoSignUpActivity> {
  public MockStartNoSignUpActivity_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder, MockStartNoSignUpActivity target, Object source) {
    return this.createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, MockStartNoSignUpActivity target, Object source) {
    return new MockStartNoSignUpBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife view binder for MockExamsPrepareActivity: bind delegates to createBinding, which
 * builds a MockExamsPrepareBinding for the given target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MockExamsPrepareActivity_ViewBinder implements ViewBinder<MockExamsPrepareActivity> {
  public MockExamsPrepareActivity_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder, MockExamsPrepareActivity target, Object source) {
    return this.createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, MockExamsPrepareActivity target, Object source) {
    return new MockExamsPrepareBinding<>(target, finder, source);
  }
}

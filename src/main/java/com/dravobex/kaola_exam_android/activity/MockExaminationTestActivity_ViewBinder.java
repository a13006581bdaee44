/*
 * Butter Knife view binder that binds a MockExaminationTestActivity by passing the target, finder
 * and source to a new MockExaminationTestBinding, which it returns as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MockExaminationTestActivity_ViewBinder implements ViewBinder<MockExaminationTestActivity> {
  @Override public Unbinder bind(Finder finder, MockExaminationTestActivity target, Object source) {
    return new MockExaminationTestBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife view binder that binds a MockExaminationActivity by passing the target, finder and
 * source to a new MockExaminationBinding, which it returns as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MockExaminationActivity_ViewBinder implements ViewBinder<MockExaminationActivity> {
  @Override public Unbinder bind(Finder finder, MockExaminationActivity target, Object source) {
    return new MockExaminationBinding<>(target, finder, source);
  }
}

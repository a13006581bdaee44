/*
 * Lets the view-binding library bind SuccessfulEnrollmentToastActivity: bind casts the untyped
 * target and delegates to createUnbinder, which wraps target, finder and source in a
 * SuccessfulEnrollmentToastActivityUnbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuccessfulEnrollmentToastActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (SuccessfulEnrollmentToastActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, SuccessfulEnrollmentToastActivity target, Object source) {
    return new SuccessfulEnrollmentToastActivityUnbinder<>(target, finder, source);
  }
}

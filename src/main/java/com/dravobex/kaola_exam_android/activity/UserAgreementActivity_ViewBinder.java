/*
 * Binds `UserAgreementActivity` views for ButterKnife by returning a new `UserAgreementBinding` of
 * target, finder and source as its `Unbinder`.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAgreementActivity_ViewBinder implements ViewBinder<UserAgreementActivity> {
  @Override
  public Unbinder bind(Finder finder, UserAgreementActivity target, Object source) {
    return new UserAgreementBinding<>(target, finder, source);
  }
}

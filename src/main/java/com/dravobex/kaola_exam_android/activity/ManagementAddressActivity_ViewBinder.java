/*
 * Supplies the ButterKnife binder for ManagementAddressActivity: bind passes the target, finder
 * and source to a new ManagementAddressActivityUnbinder and returns it.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManagementAddressActivity_ViewBinder
    implements ViewBinder<ManagementAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, ManagementAddressActivity target, Object source) {
    return new ManagementAddressActivityUnbinder<>(target, finder, source);
  }
}

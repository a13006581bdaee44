package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder for AddNewAddressActivity; the returned unbinder releases the views bound by
 * this call.
 */
public final class AddNewAddressActivity_ViewBinder implements ViewBinder<AddNewAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, AddNewAddressActivity target, Object source) {
    // Each call makes a new binder. Its unbinder releases only the views bound for this target.
    return new AddNewAddressActivityBinder<>(target, finder, source);
  }
}

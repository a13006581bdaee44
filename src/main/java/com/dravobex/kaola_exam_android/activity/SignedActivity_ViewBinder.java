/*
 * Gives ButterKnife a binder for SignedActivity: bind returns a new SignedBinding built from the
 * target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignedActivity_ViewBinder implements ViewBinder<SignedActivity> {
  @Override
  public Unbinder bind(Finder finder, SignedActivity target, Object source) {
    return new SignedBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a binder for SetPsdCommonActivity: bind returns a new SetPsdCommonBinding
 * built from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPsdCommonActivity_ViewBinder implements ViewBinder<SetPsdCommonActivity> {
  @Override
  public Unbinder bind(Finder finder, SetPsdCommonActivity target, Object source) {
    return new SetPsdCommonBinding<>(target, finder, source);
  }
}

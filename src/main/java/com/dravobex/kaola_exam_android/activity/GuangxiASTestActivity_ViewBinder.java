/*
 * Gives ButterKnife the binder for GuangxiASTestActivity. bind casts the target, which fails for
 * any other type, and createUnbinder returns a GuangxiASTestBinding built from the target, finder
 * and source.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuangxiASTestActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (GuangxiASTestActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, final GuangxiASTestActivity target,
      Object source) {
    return new GuangxiASTestBinding<>(target, finder, source);
  }
}

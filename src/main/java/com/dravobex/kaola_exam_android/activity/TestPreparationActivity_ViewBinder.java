/*
 * Binds `TestPreparationActivity` views for ButterKnife by returning a new
 * `TestPreparationBinding` of target, finder and source as its `Unbinder`.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestPreparationActivity_ViewBinder implements ViewBinder<TestPreparationActivity> {
  @Override
  public Unbinder bind(Finder finder, TestPreparationActivity target, Object source) {
    return new TestPreparationBinding<>(target, finder, source);
  }
}

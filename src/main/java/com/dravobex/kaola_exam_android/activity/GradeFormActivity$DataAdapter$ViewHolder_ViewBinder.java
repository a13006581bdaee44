/*
 * Creates ButterKnife's unbinder for a grade-table row holder. bind casts the target to
 * GradeFormActivity.DataAdapter.ViewHolder, and createUnbinder wraps that target, the finder and
 * the source in a ViewHolderUnbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GradeFormActivity$DataAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (GradeFormActivity.DataAdapter.ViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder, final GradeFormActivity.DataAdapter.ViewHolder target, Object source) {
    return new ViewHolderUnbinder<>(target, finder, source);
  }
}

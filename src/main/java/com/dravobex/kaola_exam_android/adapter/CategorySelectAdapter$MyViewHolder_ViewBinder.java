package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for the category holder. All work goes to CategorySelectViewHolderBinder.
 */
public final class CategorySelectAdapter$MyViewHolder_ViewBinder implements ViewBinder<CategorySelectAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CategorySelectAdapter.MyViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }
  @SuppressWarnings("unchecked")
  public Unbinder createUnbinder(Finder finder, CategorySelectAdapter.MyViewHolder target,
      Object source) {
    return new CategorySelectViewHolderBinder<>(target, finder, source);
  }
}

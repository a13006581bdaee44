package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for the download row holder. All work goes to
 * AlreadyDownLoadViewHolderUnbinder.
 */
public final class AlreadyDownLoadAdapter$MyViewHolder_ViewBinder implements ViewBinder<AlreadyDownLoadAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AlreadyDownLoadAdapter.MyViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }
  @SuppressWarnings("unchecked")
  public Unbinder createUnbinder(Finder finder, AlreadyDownLoadAdapter.MyViewHolder target,
      Object source) {
    return new AlreadyDownLoadViewHolderUnbinder<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a CustomVideoViewHolder: bind passes target, finder and source to a
 * CustomVideoViewHolderBinder, returned as the Unbinder.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomVideoViewHolder_ViewBinder implements ViewBinder<CustomVideoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomVideoViewHolder target, Object source) {
    return new CustomVideoViewHolderBinder<>(target, finder, source);
  }
}

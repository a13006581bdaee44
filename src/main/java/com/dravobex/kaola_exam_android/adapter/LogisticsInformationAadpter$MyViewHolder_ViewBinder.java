/*
 * Implements ButterKnife's ViewBinder for LogisticsInformationAadpter.MyViewHolder. bind forwards
 * the finder, holder and source to createUnbinder, which builds a LogisticsInformationHolderBinder
 * from them and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticsInformationAadpter$MyViewHolder_ViewBinder implements ViewBinder<LogisticsInformationAadpter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LogisticsInformationAadpter.MyViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final LogisticsInformationAadpter.MyViewHolder target, Object source
  ) {
    return new LogisticsInformationHolderBinder<>(target, finder, source);
  }
}

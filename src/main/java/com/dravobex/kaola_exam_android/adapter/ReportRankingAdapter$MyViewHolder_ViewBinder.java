/*
 * Supplies the ButterKnife view binding for a ranking row holder: bind hands the holder, finder
 * and source to ReportRankingViewHolderBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportRankingAdapter$MyViewHolder_ViewBinder implements ViewBinder<ReportRankingAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReportRankingAdapter.MyViewHolder target, Object source) {
    return new ReportRankingViewHolderBinding<>(target, finder, source);
  }
}

/*
 * Supplies the ButterKnife view binding for a ranking header holder: bind hands the holder, finder
 * and source to ReportRankingHeadViewHolderBinding and returns it as the Unbinder.
 */
package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportRankingAdapter$MyHeadHolder_ViewBinder implements ViewBinder<ReportRankingAdapter.MyHeadHolder> {
  @Override
  public Unbinder bind(Finder finder, ReportRankingAdapter.MyHeadHolder target, Object source) {
    return new ReportRankingHeadViewHolderBinding<>(target, finder, source);
  }
}

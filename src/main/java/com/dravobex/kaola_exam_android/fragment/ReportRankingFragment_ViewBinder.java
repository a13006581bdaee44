/*
 * ButterKnife binder for ReportRankingFragment: bind delegates to bindFragment, which returns a
 * new ReportRankingFragmentUnbinder built from the target, finder and source.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportRankingFragment_ViewBinder implements ViewBinder<ReportRankingFragment> {
  @Override
  public Unbinder bind(Finder finder, ReportRankingFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, ReportRankingFragment target, Object source) {
    return new ReportRankingFragmentUnbinder<>(target, finder, source);
  }
}

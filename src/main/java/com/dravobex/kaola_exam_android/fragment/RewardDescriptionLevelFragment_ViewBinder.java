/*
 * ButterKnife binder for RewardDescriptionLevelFragment: bind simply delegates to bindFragment,
 * which creates a RewardDescriptionLevelFragmentUnbinder from the target fragment, the finder and
 * the source object.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RewardDescriptionLevelFragment_ViewBinder implements ViewBinder<RewardDescriptionLevelFragment> {
  @Override
  public Unbinder bind(Finder finder, RewardDescriptionLevelFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, RewardDescriptionLevelFragment target, Object source) {
    return new RewardDescriptionLevelFragmentUnbinder<>(target, finder, source);
  }
}

/*
 * ButterKnife binder for RewardDescriptionCreditFragment: bind simply delegates to bindFragment,
 * which creates a RewardDescriptionCreditFragmentUnbinder from the target fragment, the finder and
 * the source object.
 */
package com.dravobex.kaola_exam_android.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RewardDescriptionCreditFragment_ViewBinder implements ViewBinder<RewardDescriptionCreditFragment> {
  @Override
  public Unbinder bind(Finder finder, RewardDescriptionCreditFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, RewardDescriptionCreditFragment target, Object source) {
    return new RewardDescriptionCreditFragmentUnbinder<>(target, finder, source);
  }
}

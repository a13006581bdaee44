/*
 * Butter Knife ViewBinder for RewardDescriptionActivity: bind returns a new
 * RewardDescriptionActivityBinding built from the target, finder and source, as the Unbinder.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RewardDescriptionActivity_ViewBinder implements ViewBinder<RewardDescriptionActivity> {
  @Override
  public Unbinder bind(Finder finder, RewardDescriptionActivity target, Object source) {
    return new RewardDescriptionActivityBinding<>(target, finder, source);
  }
}

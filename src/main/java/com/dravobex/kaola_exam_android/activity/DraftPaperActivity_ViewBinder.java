package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife view binder for DraftPaperActivity: bind hands off to createUnbinder, which builds
 * the unbinder from the target, finder and source.
 */
public final class DraftPaperActivity_ViewBinder implements ViewBinder<DraftPaperActivity> {
  @Override
  public Unbinder bind(Finder finder, DraftPaperActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Constructs the unbinder that owns the view references bound for this activity.
   */
  public Unbinder createUnbinder(Finder finder, DraftPaperActivity target, Object source) {
    return new DraftPaperActivityUnbinder<>(target, finder, source);
  }
}

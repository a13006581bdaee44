/*
 * Binds `VideoDetailsActivity` views for ButterKnife by returning a new `VideoDetailsBinding` of
 * target, finder and source as its `Unbinder`.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoDetailsActivity_ViewBinder implements ViewBinder<VideoDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoDetailsActivity target, Object source) {
    return new VideoDetailsBinding<>(target, finder, source);
  }
}

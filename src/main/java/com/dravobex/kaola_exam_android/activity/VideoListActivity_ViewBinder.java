/*
 * Binds VideoListActivity's views by passing the target, finder and source to a VideoListUnbinder,
 * which is returned so the bindings can be released later.
 */
package com.dravobex.kaola_exam_android.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoListActivity_ViewBinder implements ViewBinder<VideoListActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoListActivity target, Object source) {
    return new VideoListUnbinder<>(target, finder, source);
  }
}

/*
 * Entry point ButterKnife uses for VideoViewHolder: each bind call builds a new unbinder, which
 * performs the view lookups immediately.
 */
package com.dravobex.kaola_exam_android.aliyunview.playView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoViewHolder_ViewBinder implements ViewBinder<VideoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoViewHolder target, Object source) {
    return new VideoViewHolderUnbinder<>(target, finder, source);
  }
}

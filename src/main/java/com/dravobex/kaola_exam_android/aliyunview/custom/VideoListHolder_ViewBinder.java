/*
 * ButterKnife ViewBinder for VideoListHolder. bind passes its arguments to bindHolder, which
 * returns a new VideoListHolderBinder built from the target, finder and source as the caller's
 * Unbinder.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoListHolder_ViewBinder implements ViewBinder<VideoListHolder> {
    @Override
    public Unbinder bind(Finder finder, VideoListHolder target, Object source) {
        return bindHolder(finder, target, source);
    }

    public Unbinder bindHolder(Finder finder, VideoListHolder target, Object source) {
        return new VideoListHolderBinder<>(target, finder, source);
    }
}

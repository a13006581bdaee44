package com.dravobex.kaola_exam_android.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for the image row holder; it hands the work to ImageListHolderBinder.
 */
public final class ImageListAdapter$ImageListViewHolder_ViewBinder implements ViewBinder<ImageListAdapter.ImageListViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ImageListAdapter.ImageListViewHolder target, Object source) {
        // One new binder per holder; it looks the views up when it is built and is returned as
        // that holder's Unbinder.
        return new ImageListHolderBinder<>(target, finder, source);
    }
}

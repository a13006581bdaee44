/*
 * Assigns a VideoViewHolder's four view fields through a ButterKnife Finder and clears them again
 * on unbind. The binder creates one instance per bind, and the constructor does the lookups at
 * once. Unbind may run only once, because it nulls the target afterwards.
 */
package com.dravobex.kaola_exam_android.aliyunview.playView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.aliyunview.ui.VideoPlayerView;

public class VideoViewHolderUnbinder<T extends VideoViewHolder> implements Unbinder {
  protected T target;

  public VideoViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a row layout missing one of these ids fails the bind instead of
    // leaving a null field.
    target.aliView = finder.findRequiredViewAsType(source, R.id.aliView, "field 'aliView'", VideoPlayerView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvAlreadyStudied = finder.findRequiredViewAsType(source, R.id.tvAlreadyStudied, "field 'tvAlreadyStudied'", AppCompatTextView.class);
    target.btnPlay = finder.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aliView = null;
    target.tvTitle = null;
    target.tvAlreadyStudied = null;
    target.btnPlay = null;

    this.target = null;
  }
}

/*
 * Looks up the eight views of a handout row and stores them on the holder: category, download
 * sign, title, download icon, progress view, state icon, error text and progress layout. unbind
 * sets every one back to null and detaches the holder.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CompletedView;

public class HandoutListHolderBinder<T extends HandoutListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public HandoutListHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.categoryText = finder.findRequiredViewAsType(source, R.id.categoryText, "field 'categoryText'", AppCompatTextView.class);
    target.tvDownLoadSign = finder.findRequiredViewAsType(source, R.id.tvDownLoadSign, "field 'tvDownLoadSign'", AppCompatTextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.ivDownload = finder.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", AppCompatImageView.class);
    // The progress view is found under the id progress_download_video but stored in
    // progressDownloadVideo, and it must be a CompletedView.
    target.progressDownloadVideo = finder.findRequiredViewAsType(source, R.id.progress_download_video, "field 'progressDownloadVideo'", CompletedView.class);
    target.state = finder.findRequiredViewAsType(source, R.id.state, "field 'state'", AppCompatImageView.class);
    target.tvError = finder.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", AppCompatTextView.class);
    target.layoutProgress = finder.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws instead of returning when called twice, since target is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the same order they were bound; nothing else on the holder is touched.
    target.categoryText = null;
    target.tvDownLoadSign = null;
    target.tvTitle = null;
    target.ivDownload = null;
    target.progressDownloadVideo = null;
    target.state = null;
    target.tvError = null;
    target.layoutProgress = null;

    this.target = null;
  }
}

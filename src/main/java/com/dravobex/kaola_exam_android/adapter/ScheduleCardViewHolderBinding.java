/*
 * Resolves fourteen views of a schedule card under source and assigns them to a
 * ScheduleCardAdapter.MyViewHolder: position, title, time and state text, the category block,
 * batchDownload, ivDownload and tvDownLoadSign, a progress area holding a CompletedView, state,
 * tvError and the outer layout. unbind nulls every one of those fields and then releases the
 * holder, and it may run only once.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CompletedView;

public class ScheduleCardViewHolderBinding<T extends ScheduleCardAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public ScheduleCardViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id and checks the result against
    // the given class. A missing id or a different view class makes the call fail, so the layout
    // must contain all fourteen ids.
    target.tvPosition = finder.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", AppCompatTextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", AppCompatTextView.class);
    target.layoutCategory = finder.findRequiredViewAsType(source, R.id.layoutCategory, "field 'layoutCategory'", LinearLayout.class);
    target.categoryText = finder.findRequiredViewAsType(source, R.id.categoryText, "field 'categoryText'", AppCompatTextView.class);
    target.batchDownload = finder.findRequiredViewAsType(source, R.id.batchDownload, "field 'batchDownload'", AppCompatTextView.class);
    target.ivDownload = finder.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", AppCompatImageView.class);
    target.tvDownLoadSign = finder.findRequiredViewAsType(source, R.id.tvDownLoadSign, "field 'tvDownLoadSign'", AppCompatTextView.class);
    target.layoutProgress = finder.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", RelativeLayout.class);
    // progress_download_video is checked against the app's CompletedView class, so the layout must
    // declare that custom view under this id.
    target.progress_download_video = finder.findRequiredViewAsType(source, R.id.progress_download_video, "field 'progress_download_video'", CompletedView.class);
    target.state = finder.findRequiredViewAsType(source, R.id.state, "field 'state'", AppCompatImageView.class);
    target.tvError = finder.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", AppCompatTextView.class);
    // layout here is a RelativeLayout, whereas layoutCategory above is a LinearLayout; changing
    // either container class in the layout needs the matching change here.
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws if the binding was already cleared, since target is nulled at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPosition = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvState = null;
    target.layoutCategory = null;
    target.categoryText = null;
    target.batchDownload = null;
    target.ivDownload = null;
    target.tvDownLoadSign = null;
    target.layoutProgress = null;
    target.progress_download_video = null;
    target.state = null;
    target.tvError = null;
    target.layout = null;

    this.target = null;
  }
}

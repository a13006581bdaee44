/*
 * Fills a ReportRankingAdapter.MyHeadHolder with four views found in source: the CircleImageView
 * avadar and the tvRanking, tvHighest and tvChange text views. unbind clears all four fields and
 * then the stored holder, so the holder's view fields are null afterward.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;

public class ReportRankingHeadViewHolderBinding<T extends ReportRankingAdapter.MyHeadHolder> implements Unbinder {
  protected T target;

  public ReportRankingHeadViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.avadar = finder.findRequiredViewAsType(source, R.id.avadar, "field 'avadar'", CircleImageView.class);
    target.tvRanking = finder.findRequiredViewAsType(source, R.id.tvRanking, "field 'tvRanking'", AppCompatTextView.class);
    target.tvHighest = finder.findRequiredViewAsType(source, R.id.tvHighest, "field 'tvHighest'", AppCompatTextView.class);
    target.tvChange = finder.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a repeat unbind: target is set to null on the way out, and reaching this line
    // with null throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avadar = null;
    target.tvRanking = null;
    target.tvHighest = null;
    target.tvChange = null;

    this.target = null;
  }
}

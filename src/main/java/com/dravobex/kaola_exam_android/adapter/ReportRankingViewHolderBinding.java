/*
 * Binds five row views from source to a ReportRankingAdapter.MyViewHolder: tvNumber, the
 * CircleImageView avadar, the ivTop image, tvUserName and tvScore. It looks up the same avadar id
 * as the head binding, each within its own source.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;

public class ReportRankingViewHolderBinding<T extends ReportRankingAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public ReportRankingViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", AppCompatTextView.class);
    target.avadar = finder.findRequiredViewAsType(source, R.id.avadar, "field 'avadar'", CircleImageView.class);
    target.ivTop = finder.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", AppCompatImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", AppCompatTextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind nulls each of the five fields in the order they were bound, then drops target; a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.avadar = null;
    target.ivTop = null;
    target.tvUserName = null;
    target.tvScore = null;

    this.target = null;
  }
}

/*
 * Looks up each required child view of a holder's layout by resource id through a butterknife
 * Finder, stores it in the matching field of the target holder, and clears all those fields again
 * on unbind. The constructor fills every field at once, so a missing or mistyped view fails
 * binding immediately rather than later. Unbind works exactly once: it nulls the target, and a
 * second call then throws.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * Generic over subclasses of CustomVideoViewHolder so any of them get the same fields filled.
 */
public class CustomVideoViewHolderBinder<T extends CustomVideoViewHolder> implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public CustomVideoViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that failure message.
    target.aliView = finder.findRequiredViewAsType(source, R.id.aliView, "field 'aliView'", CustomCourseVideoView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvAlreadyStudied = finder.findRequiredViewAsType(source, R.id.tvAlreadyStudied, "field 'tvAlreadyStudied'", AppCompatTextView.class);
    target.btnPlay = finder.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", AppCompatImageView.class);
    target.tryLayout = finder.findRequiredViewAsType(source, R.id.tryLayout, "field 'tryLayout'", LinearLayout.class);
    target.btnPurchase = finder.findRequiredViewAsType(source, R.id.btnPurchase, "field 'btnPurchase'", AppCompatTextView.class);
    target.chechDetails = finder.findRequiredViewAsType(source, R.id.chechDetails, "field 'chechDetails'", AppCompatTextView.class);
    target.markBought = finder.findRequiredViewAsType(source, R.id.markBought, "field 'markBought'", AppCompatTextView.class);
    target.playerLayout = finder.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", LinearLayout.class);
    target.btnTry = finder.findRequiredViewAsType(source, R.id.btnTry, "field 'btnTry'", AppCompatTextView.class);
    target.trySeeTime = finder.findRequiredViewAsType(source, R.id.trySeeTime, "field 'trySeeTime'", AppCompatTextView.class);
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // Field name and id differ here: tvCourseDuration is filled from R.id.courseDuration.
    target.tvCourseDuration = finder.findRequiredViewAsType(source, R.id.courseDuration, "field 'tvCourseDuration'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading the field into a local first means the null check and all the clearing act on the
    // same holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aliView = null;
    target.tvTitle = null;
    target.tvAlreadyStudied = null;
    target.btnPlay = null;
    target.tryLayout = null;
    target.btnPurchase = null;
    target.chechDetails = null;
    target.markBought = null;
    target.playerLayout = null;
    target.btnTry = null;
    target.trySeeTime = null;
    target.bottomLayout = null;
    target.tvCourseDuration = null;

    // Cleared last, so the guard above fires on any later call and the holder is no longer
    // referenced.
    this.target = null;
  }
}

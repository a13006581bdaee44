/*
 * Fills the view fields of a holder from its layout by resource id through a butterknife Finder,
 * and unbind nulls them again. It binds the same thirteen ids into the same field names as the
 * binder for CustomVideoViewHolder, in a different order, so both holder kinds must declare these
 * fields with compatible view types. Construction binds everything up front; unbind may be called
 * once, and a second call throws because the target is already null.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

/**
 * Generic so subclasses of UniversalViewHolder are bound through the same code.
 */
public class UniversalViewHolderBinder<T extends UniversalViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards, which marks the bindings as cleared.
   */
  protected T target;

  public UniversalViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes binding fail, with
    // the quoted field name in the message.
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
    // tvCourseDuration is read from R.id.courseDuration, not from an id with the field's own name.
    target.tvCourseDuration = finder.findRequiredViewAsType(source, R.id.courseDuration, "field 'tvCourseDuration'", AppCompatTextView.class);
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.trySeeTime = finder.findRequiredViewAsType(source, R.id.trySeeTime, "field 'trySeeTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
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
    target.tvCourseDuration = null;
    target.bottomLayout = null;
    target.trySeeTime = null;

    // Dropping the reference after the fields are nulled arms the guard above and lets the holder
    // be released.
    this.target = null;
  }
}

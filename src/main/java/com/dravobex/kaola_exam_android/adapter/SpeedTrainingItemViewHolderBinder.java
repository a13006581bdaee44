/*
 * Fills the tvText field of a SpeedTrainingAnswerSheetAdapter.ItemViewHolder from the tv_text view
 * found in a source, and nulls it again when unbound.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class SpeedTrainingItemViewHolderBinder<T extends SpeedTrainingAnswerSheetAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public SpeedTrainingItemViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A binder unbinds once; a second call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText = null;

    this.target = null;
  }
}

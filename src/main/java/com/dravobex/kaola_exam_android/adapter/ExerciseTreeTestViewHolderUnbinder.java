/*
 * Binds the text view and the CircleImageView avatar of a MyExerciseTreeAdapter.MyTestViewHolder
 * from the source through the Finder when constructed. unbind nulls both and the target, and
 * calling it again throws IllegalStateException.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;

public class ExerciseTreeTestViewHolderUnbinder<T extends MyExerciseTreeAdapter.MyTestViewHolder> implements Unbinder {
  protected T target;

  public ExerciseTreeTestViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The view found under this id must be a CircleImageView, not just any image view.
    target.avadar = finder.findRequiredViewAsType(source, R.id.avadar, "field 'avadar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;
    target.avadar = null;

    this.target = null;
  }
}

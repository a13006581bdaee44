/*
 * Binds the msg text view of a TestLearningAdapter.BottomViewHolder through a Butter Knife Finder
 * and releases it on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class TestLearningBottomViewHolderBinder<T extends TestLearningAdapter.BottomViewHolder> implements Unbinder {
  protected T target;

  public TestLearningBottomViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.msg = finder.findRequiredViewAsType(source, R.id.msg, "field 'msg'", AppCompatTextView.class);
  }

  /**
   * Clears the field and then the target reference, so a second unbind throws
   * IllegalStateException instead of clearing again.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msg = null;

    this.target = null;
  }
}

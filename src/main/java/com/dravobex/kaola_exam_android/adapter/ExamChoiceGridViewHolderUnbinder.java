/*
 * Looks up the dingwei image, the text view and the background layout of a
 * MyExamChoiceGridViewAdapter.MyViewHolder through the Finder at construction and writes them into
 * the holder. unbind clears those three fields and the target, and a repeat call throws.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ExamChoiceGridViewHolderUnbinder<T extends MyExamChoiceGridViewAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public ExamChoiceGridViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.dingwei = finder.findRequiredViewAsType(source, R.id.dingwei, "field 'dingwei'", AppCompatImageView.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.examChoiceBg = finder.findRequiredViewAsType(source, R.id.examChoiceBg, "field 'examChoiceBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dingwei = null;
    target.text = null;
    target.examChoiceBg = null;

    // Nulling the target is what lets the check above reject a second unbind.
    this.target = null;
  }
}

/*
 * Binds the title text view and the CustomRecyleView of an AnswerSheetAdapter.TitleViewHolder from
 * a view source through a Butter Knife Finder, and clears both fields on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;

public class AnswerSheetTitleViewHolderBinder<T extends AnswerSheetAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  public AnswerSheetTitleViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing view, or one of another type, fails the bind here.
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", CustomRecyleView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.recyleView = null;

    this.target = null;
  }
}

/*
 * Puts the four text views of a school report row (name, classify time, correct text and correct
 * percent) on the holder. unbind empties them so the holder no longer references the layout.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class GuangxiSchoolReportHolderBinder<T extends GuangxiASTestSchoolReportAadpter.MyViewHolder> implements Unbinder {
  protected T target;

  public GuangxiSchoolReportHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // A view missing from source, or of another type, fails here at construction rather than later
    // at bind time.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.classifyTime = finder.findRequiredViewAsType(source, R.id.classifyTime, "field 'classifyTime'", AppCompatTextView.class);
    target.correctText = finder.findRequiredViewAsType(source, R.id.correctText, "field 'correctText'", AppCompatTextView.class);
    target.correctPercent = finder.findRequiredViewAsType(source, R.id.correctPercent, "field 'correctPercent'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.classifyTime = null;
    target.correctText = null;
    target.correctPercent = null;

    // Clearing target last makes any later unbind call fail the null check above.
    this.target = null;
  }
}

/*
 * Fills a fragment's list and empty-content label fields from views found in source, and unbind
 * empties them again so the fragment no longer holds those views.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ComprehensiveFragmentBinder<T extends ComprehensiveFragment> implements Unbinder {
  protected T target;

  public ComprehensiveFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id makes the finder throw, with the quoted string naming the field in the error
    // message.
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.tvNoContent = finder.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once per binding: target is nulled at the end, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyleView = null;
    target.tvNoContent = null;

    this.target = null;
  }
}

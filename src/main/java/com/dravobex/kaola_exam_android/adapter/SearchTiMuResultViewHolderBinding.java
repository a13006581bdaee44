/*
 * Attaches the tv_title text view from source as tvTitle on a
 * SearchTiMuResultAdapter.SearchTiMuResultViewHolder, and unbind detaches it.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class SearchTiMuResultViewHolderBinding<T extends SearchTiMuResultAdapter.SearchTiMuResultViewHolder> implements Unbinder {
  protected T target;

  public SearchTiMuResultViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup fails rather than yielding null if tv_title is absent or is not an
    // AppCompatTextView.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}

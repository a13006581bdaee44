/*
 * Fills a SelectAddressAdapter.SelectAddressViewHolder with the tvName, tvPhone and tvAddress text
 * views and the ivSelect image found under source, and empties those four fields on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class SelectAddressViewHolderBinding<T extends SelectAddressAdapter.SelectAddressViewHolder> implements Unbinder {
  protected T target;

  public SelectAddressViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", AppCompatTextView.class);
    // ivSelect must be an AppCompatImageView and the other three must be AppCompatTextView, or the
    // typed lookup fails.
    target.ivSelect = finder.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", AppCompatImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so this check turns any repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivSelect = null;

    this.target = null;
  }
}

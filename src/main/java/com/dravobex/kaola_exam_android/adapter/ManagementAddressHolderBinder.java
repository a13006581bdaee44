/*
 * Binds an address row's name, phone and address text views and its edit, delete and select text
 * views to the holder, and nulls all six on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ManagementAddressHolderBinder<T extends ManagementAddressAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public ManagementAddressHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", AppCompatTextView.class);
    // The three action views are plain AppCompatTextViews like the data fields; this binder
    // attaches no click listeners to them.
    target.tvEdit = finder.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", AppCompatTextView.class);
    target.tvDelete = finder.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", AppCompatTextView.class);
    target.tvSelect = finder.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The null check turns a double unbind into an IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvSelect = null;

    this.target = null;
  }
}

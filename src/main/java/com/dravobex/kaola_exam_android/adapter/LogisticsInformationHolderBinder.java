/*
 * Wires a logistics row's order number, state, name, title, address, line view, check button and
 * copy icon onto the holder, then releases all eight on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class LogisticsInformationHolderBinder<T extends LogisticsInformationAadpter.MyViewHolder> implements Unbinder {
  protected T target;

  public LogisticsInformationHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", AppCompatTextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", AppCompatTextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", AppCompatTextView.class);
    // line is fetched with findRequiredView and no type, so any View is accepted; every other view
    // here is cast to a specific class.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    // btnCheck must be an AppCompatTextView in the layout despite its name.
    target.btnCheck = finder.findRequiredViewAsType(source, R.id.btnCheck, "field 'btnCheck'", AppCompatTextView.class);
    target.ivCopy = finder.findRequiredViewAsType(source, R.id.ivCopy, "field 'ivCopy'", AppCompatImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Called a second time, unbind throws because the first call ended by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNo = null;
    target.tvState = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.line = null;
    target.btnCheck = null;
    target.ivCopy = null;

    this.target = null;
  }
}

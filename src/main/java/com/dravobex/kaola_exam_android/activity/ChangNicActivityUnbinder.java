/*
 * Binds the nickname-change screen's views into its activity through Butter Knife and clears them
 * again: the constructor looks up each view by ID and assigns it to the target's field, and unbind
 * must run once, after the constructor, to null those fields.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ClearEditText;

public class ChangNicActivityUnbinder<T extends ChangNicActivity> implements Unbinder {
  protected T target;

  public ChangNicActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.etNic = finder.findRequiredViewAsType(source, R.id.et_nic, "field 'etNic'", ClearEditText.class);
    target.save = finder.findRequiredViewAsType(source, R.id.save, "field 'save'", AppCompatButton.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNic = null;
    target.save = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;

    this.target = null;
  }
}

package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ClearEditText;

/**
 * Binds the two views of ForgetPsdActivity. Both ids are required, so binding fails if either is
 * missing from the layout.
 */
public class ForgetPsdActivity_ViewBinding<T extends ForgetPsdActivity> implements Unbinder {
  protected T target;

  public ForgetPsdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.btnFindPsd = finder.findRequiredViewAsType(source, R.id.btnFindPsd, "field 'btnFindPsd'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeating unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.btnFindPsd = null;

    this.target = null;
  }
}

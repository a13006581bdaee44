package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.ClearPsdEditText;

/**
 * Binds ForgetSetPsdActivity's five views without any listeners. Any click handling has to be set
 * up by the activity itself.
 */
public class ForgetSetPsdActivity_ViewBinding<T extends ForgetSetPsdActivity> implements Unbinder {
  protected T target;

  public ForgetSetPsdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etCode = finder.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", ClearEditText.class);
    // etPsd uses ClearPsdEditText while etCode uses ClearEditText. The cast fails if the layout
    // declares another type for this id.
    target.etPsd = finder.findRequiredViewAsType(source, R.id.etPsd, "field 'etPsd'", ClearPsdEditText.class);
    target.ivIfvisible = finder.findRequiredViewAsType(source, R.id.ivIfvisible, "field 'ivIfvisible'", AppCompatImageView.class);
    target.btnRegister = finder.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", AppCompatButton.class);
    target.getCode = finder.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind is valid once only; this.target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCode = null;
    target.etPsd = null;
    target.ivIfvisible = null;
    target.btnRegister = null;
    target.getCode = null;

    this.target = null;
  }
}

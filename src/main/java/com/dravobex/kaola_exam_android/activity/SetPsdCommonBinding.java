/*
 * Binds the ten views of a SetPsdCommonActivity screen to the activity's fields. These include
 * code and password inputs, a visibility icon, a submit button and a get-code text. Every lookup
 * is required, so a layout that lacks any of these ids makes the constructor fail before the
 * remaining fields are set. No listeners are registered, so unbind only nulls the fields and then
 * the target, and a repeated unbind throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.ClearPsdEditText;
import com.dravobex.kaola_exam_android.customview.InsetFrameLayout;

/**
 * T may be any subclass of SetPsdCommonActivity. The fields written here must be visible from this
 * package, because they are assigned directly.
 */
public class SetPsdCommonBinding<T extends SetPsdCommonActivity> implements Unbinder {
  protected T target;

  public SetPsdCommonBinding(T target, Finder finder, Object object) {
    this.target = target;

    target.kaola = finder.findRequiredViewAsType(object, R.id.kaola, "field 'kaola'", AppCompatImageView.class);
    target.layout1 = finder.findRequiredViewAsType(object, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = finder.findRequiredViewAsType(object, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(object, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The resource id main_ll maps to the field mainLl. The string is only the label used in the
    // failure message.
    target.mainLl = finder.findRequiredViewAsType(object, R.id.main_ll, "field 'mainLl'", InsetFrameLayout.class);
    target.etCode = finder.findRequiredViewAsType(object, R.id.etCode, "field 'etCode'", ClearEditText.class);
    target.etPsd = finder.findRequiredViewAsType(object, R.id.etPsd, "field 'etPsd'", ClearPsdEditText.class);
    target.ivIfvisible = finder.findRequiredViewAsType(object, R.id.ivIfvisible, "field 'ivIfvisible'", AppCompatImageView.class);
    target.btnRegister = finder.findRequiredViewAsType(object, R.id.btnRegister, "field 'btnRegister'", AppCompatButton.class);
    target.getCode = finder.findRequiredViewAsType(object, R.id.getCode, "field 'getCode'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.kaola = null;
    target.layout1 = null;
    target.layout2 = null;
    target.scrollView = null;
    target.mainLl = null;
    target.etCode = null;
    target.etPsd = null;
    target.ivIfvisible = null;
    target.btnRegister = null;
    target.getCode = null;

    this.target = null;
  }
}

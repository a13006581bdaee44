/*
 * Binds ForgetPsdActivity's phone input, find-password button and layout views by resource id, and
 * routes clicks on the button to the activity's onClick. unbind removes that listener, nulls the
 * fields and can run only once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.InsetFrameLayout;

public class ForgetPsdActivity_ViewBinding<T extends ForgetPsdActivity> implements Unbinder {
  protected T target;

  public ForgetPsdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.btnFindPsd = finder.findRequiredViewAsType(source, R.id.btnFindPsd, "field 'btnFindPsd'", AppCompatButton.class);
    // The listener is attached through the activity's own field, so this binder keeps no separate
    // reference to the button.
    target.btnFindPsd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutPhone = finder.findRequiredViewAsType(source, R.id.layoutPhone, "field 'layoutPhone'", LinearLayout.class);
    target.mainLl = finder.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", InsetFrameLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    // The listener must be removed before the field is nulled, because target.btnFindPsd is the
    // only reference this binder has to the button; reversing the two lines would throw a
    // NullPointerException.
    target.btnFindPsd.setOnClickListener(null);
    target.btnFindPsd = null;
    target.layoutPhone = null;
    target.mainLl = null;
    target.scrollView = null;

    this.target = null;
  }
}

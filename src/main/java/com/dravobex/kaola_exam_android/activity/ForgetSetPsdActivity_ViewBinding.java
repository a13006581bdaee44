/*
 * Fills ForgetSetPsdActivity's code and password inputs, visibility toggle, buttons and layout
 * fields from views found by id in source, and clears them again in unbind. One listener object is
 * shared by three views, so a tap on any of them is debounced against the others and reaches the
 * same onClick. unbind must be called once, after the constructor has completed.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.ClearPsdEditText;
import com.dravobex.kaola_exam_android.customview.InsetFrameLayout;

/**
 * Binds ForgetSetPsdActivity's views and routes its three clickable views to its onClick.
 */
public class ForgetSetPsdActivity_ViewBinding<T extends ForgetSetPsdActivity> implements Unbinder {
  protected T target;

  public ForgetSetPsdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etCode = finder.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", ClearEditText.class);
    target.etPsd = finder.findRequiredViewAsType(source, R.id.etPsd, "field 'etPsd'", ClearPsdEditText.class);
    target.ivIfvisible = finder.findRequiredViewAsType(source, R.id.ivIfvisible, "field 'ivIfvisible'", AppCompatImageView.class);
    target.btnRegister = finder.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", AppCompatButton.class);
    target.getCode = finder.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", AppCompatButton.class);
    // A single DebouncingOnClickListener instance serves ivIfvisible, getCode and btnRegister;
    // onClick must tell them apart by the View passed in.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // Listeners are attached only after all three clickable views are bound, so if any of their
    // ids is missing the constructor throws before any listener is set.
    target.ivIfvisible.setOnClickListener(click);
    target.getCode.setOnClickListener(click);
    target.btnRegister.setOnClickListener(click);
    // None of the layout fields bound from here on gets a listener.
    target.mainLl = finder.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", InsetFrameLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.kaola = finder.findRequiredViewAsType(source, R.id.kaola, "field 'kaola'", AppCompatImageView.class);
    target.layout1 = finder.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = finder.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCode = null;
    target.etPsd = null;
    // Each listener is removed through target's field before that field is nulled; swapping the
    // two lines would throw a NullPointerException.
    target.ivIfvisible.setOnClickListener(null);
    target.ivIfvisible = null;
    target.btnRegister.setOnClickListener(null);
    target.btnRegister = null;
    target.getCode.setOnClickListener(null);
    target.getCode = null;
    target.mainLl = null;
    target.scrollView = null;
    target.kaola = null;
    target.layout1 = null;
    target.layout2 = null;

    // Clearing target makes any later unbind call fail the null check above.
    this.target = null;
  }
}
